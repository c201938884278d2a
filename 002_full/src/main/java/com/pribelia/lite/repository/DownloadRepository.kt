package com.pribelia.lite.repository

/** The chat rows name the file download repository by this shorter package. */
typealias DownloadRepository = com.pribelia.lite.repository.handlefile.DownloadRepository
