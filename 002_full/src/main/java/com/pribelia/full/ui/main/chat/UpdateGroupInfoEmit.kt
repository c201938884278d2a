package com.pribelia.full.ui.main.chat
