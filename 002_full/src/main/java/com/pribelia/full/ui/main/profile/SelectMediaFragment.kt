/*
 * Lets the user pick photos or videos, a document, or a location (a one-off place or a live share)
 * in a bottom sheet, and returns the choice to the caller through fragment results keyed by the
 * companion constants; in SDK mode it also hands the choice to the view model. Navigation
 * arguments choose the start: a message or the SOS flag opens the map directly, anything else
 * opens the media grid. Media and documents load page by page from the view model into adapters,
 * and scroll listeners ask for the next page. On the map path, location updates keep
 * currentLocation and a single marker current, and each share action snapshots the map into a file
 * carrying the location and a looked-up address.
 */
package com.pribelia.full.ui.main.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.FileUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadBitmapSync
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.FragmentSelectPhotoBinding
import com.pribelia.full.databinding.loadImageAvatar
import com.pribelia.full.firebase.LocationTrackerHelper
import com.pribelia.full.firebase.PlayServices
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.chat.TimerLocationDialog
import com.pribelia.full.ui.main.profile.adapter.SelectDocumentAdapter
import com.pribelia.full.ui.main.profile.adapter.SelectDocumentAction
import com.pribelia.full.ui.main.profile.adapter.SelectMediaAdapter
import com.pribelia.full.ui.main.profile.adapter.SelectPhotoAction
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.SdkActivity
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.utils.SnackbarUtils
import com.pribelia.full.widget.avatar.AvatarView
import com.pribelia.full.widget.countdown.TickTockView
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.getFileUrl
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The generated Hilt base receives the layout and view model class; as OnMapReadyCallback the
 * fragment is handed the map from the SupportMapFragment that initMap adds.
 */
@AndroidEntryPoint
class SelectMediaFragment : Hilt_SelectMediaFragment(
    R.layout.fragment_select_photo,
    SelectMediaViewModel::class.java
), OnMapReadyCallback {

    /**
     * Result keys passed to setFragmentResult: OPEN_IMAGE_CAMERA is sent with an empty bundle,
     * while the picking keys put their payload under "data".
     */
    companion object {
        const val OPEN_IMAGE_CAMERA = "OPEN_IMAGE_CAMERA"
        const val OPEN_VIDEO_CAMERA = "OPEN_VIDEO_CAMERA"
        const val SELECT_PHOTO_VIDEO = "SELECT_PHOTO_VIDEO"
        const val SELECT_FILE = "SELECT_FILE"
        const val SHARE_LOCATION = "SHARE_LOCATION"
        const val SHARE_LIVE_LOCATION = "SHARE_LIVE_LOCATION"
        /**
         * Timer value passed to createLiveLocation when the first marker is placed in SOS mode; it
         * ends up in the shared file's timerValue.
         */
        const val TIME_VALUE_SOS = 3600L
        /**
         * Matched in onActivityResult: RESULT_OK from the location-enable dialog starts tracking,
         * and any other result closes the sheet.
         */
        const val LOCATION_DIALOG_REQUEST_CODE = 1005
    }

    /**
     * Binds the fragment's view model to the layout's viewModel variable.
     */
    override fun setViewModel() = BR.viewModel

    /**
     * Created only on the first initMediaPanel call that finds the media list empty;
     * getListAndClose reads the selection through it, so while it is null there is nothing to
     * return.
     */
    var mediaAdapter: SelectMediaAdapter? = null
    var documentAdapter: SelectDocumentAdapter? = null
    /**
     * Read from args in initViews; it shows all three tabs, sends camera requests to
     * mainSdkViewModel, drives the send button from the count and centres the marker anchor.
     */
    var isChat = false
    /**
     * In SDK mode results also go to the view model's send calls, and onDismiss finishes an
     * SdkActivity host.
     */
    private var isSdk = false
    /**
     * Opens the sheet straight onto the map, and the first marker placed starts a live share with
     * isSos set.
     */
    var isSentSos = false
    internal val args: SelectMediaFragmentArgs by navArgs()
    override fun setLayoutHeight() = 4

    /**
     * initMap returns early once this is non-null, and the snapshot calls do nothing while it is
     * null.
     */
    var googleMap: GoogleMap? = null
    /**
     * Written by the location callback, the last-location lookup and displayUIForLiveLocation;
     * while it is null, both share paths show a waiting snackbar instead of returning a result.
     */
    var currentLocation: Location? = null

    /**
     * The one marker this fragment adds; setCurrentPosition moves it after the first time instead
     * of adding more.
     */
    var myMarker: Marker? = null

    /**
     * Set in displayUIForLiveLocation only when the message's update time parses to a positive
     * number; the countdown tick reads it to show how long ago the location changed.
     */
    var messageLocationUpdated: NeMessage? = null

    /**
     * Remembers a non-empty chat selection so that going back to the media tab shows the send
     * button again.
     */
    private var isSelectMedia = false

    /**
     * Scoped to the activity, so the camera request reaches whatever screen shares that view
     * model.
     */
    internal val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    /**
     * The args must be read first because isMapFromMessage and isSentSos decide the layout;
     * initAction runs last for both layouts.
     */
    override fun initViews() {
        isChat = args.isChat
        isSdk = args.isSDK
        isSentSos = args.isSentSos
        // `or` here is the plain Boolean or. If either a message is present or SOS is set, the
        // map-only layout hides the tabs, the photo grid, the live-trip row and the share titles.
        if (isMapFromMessage().or(isSentSos)) {
            binding.tvTitle.text = StringUtils.getString(R.string.popup_select_location)
            binding.llFileType.isGone = true
            binding.rcvSelectPhotos.isGone = true
            binding.layoutLiveTrip.isGone = true
            binding.llTitleShareLocation.isGone = true
            binding.layoutSendCurrentLocation.isClickable = false
            initMap()
        } else {
            initUiMedia()
        }
        initAction()
    }

    /**
     * When documents are not requested, the tab row and the location rows are hidden. In chat all
     * three tabs are visible, and elsewhere only photo/video is. The send button starts hidden and
     * disabled until updateCount turns it on.
     */
    private fun initUiMedia() {
        if (!args.isShowDocumented) {
            binding.llFileType.isGone = true
            binding.layoutLiveTrip.isGone = true
            binding.llTitleShareLocation.isGone = true
            binding.layoutSendCurrentLocation.isClickable = false
        }
        when {
            isChat -> {
                binding.tvPhotoAndVideo.isVisible = true
                binding.tvDocuments.isVisible = true
                binding.tvLocation.isVisible = true
            }
            else -> {
                binding.tvPhotoAndVideo.isVisible = true
                binding.tvDocuments.isGone = true
                binding.tvLocation.isGone = true
            }
        }

        binding.pbFileLoading.isVisible = true
        setViewSelected(true, binding.tvPhotoAndVideo)
        setViewSelected(false, binding.tvDocuments)
        setViewSelected(false, binding.tvLocation)
        binding.rlSelected.isEnabled = false
        binding.rlSelected.isGone = true
    }

    /**
     * Wires the close and send buttons and the three tabs; each tab click styles one tab as
     * selected and the other two as unselected.
     */
    @ExperimentalCoroutinesApi
    private fun initAction() {
        clickDebounce(binding.icClose) {
            // In SDK mode closing sends a null list first, so the SDK caller gets an answer before
            // onDismiss finishes the activity.
            if (isSdk) {
                viewModel.sendListImage(null)
            }
            dismiss()
        }

        clickDebounce(binding.rlSelected) { getListAndClose() }

        clickDebounce(binding.tvPhotoAndVideo) {
            // The sheet can be dragged outside SDK mode; initMap turns dragging off outside SDK
            // mode, so this re-enables it when leaving the map.
            setAllowDraggable(!isSdk)

            binding.rcvSelectPhotos.isVisible = true

            binding.layoutContainMap.isGone = true
            initMediaPanel()

            setViewSelected(true, binding.tvPhotoAndVideo)
            setViewSelected(false, binding.tvDocuments)
            setViewSelected(false, binding.tvLocation)

        }

        // On API levels above Q, initDocumentPanel launches the system picker instead of showing
        // the in-app list.
        clickDebounce(binding.tvDocuments) {
            setAllowDraggable(!isSdk)

            binding.layoutContainMap.isGone = true
            initDocumentPanel()

            setViewSelected(false, binding.tvPhotoAndVideo)
            setViewSelected(true, binding.tvDocuments)
            setViewSelected(false, binding.tvLocation)
        }

        // initMap sets the str_location title only on its first run, so setting the title
        // afterwards makes popup_select_location the title shown.
        clickDebounce(binding.tvLocation) {
            initMap()
            binding.tvTitle.text = StringUtils.getString(R.string.popup_select_location)
            binding.rcvSelectPhotos.isGone = true
            binding.rcvSelectDocument.isGone = true
            binding.layoutLiveTrip.isVisible = true
            setViewSelected(false, binding.tvPhotoAndVideo)
            setViewSelected(false, binding.tvDocuments)
            setViewSelected(true, binding.tvLocation)
        }
    }

    /**
     * Visibility is reset on every call, but the adapter, layout manager and scroll listener are
     * built only while the view model's media list is empty, so repeated tab clicks keep one
     * adapter and its selection.
     */
    private fun initMediaPanel() {
        binding.tvTitle.text = StringUtils.getString(R.string.popup_select_media)
        binding.rcvSelectPhotos.isVisible = true
        binding.rcvSelectDocument.isGone = true
        binding.layoutContainMap.isGone = true
        binding.layoutLiveTrip.isGone = true
        binding.layoutMap.isGone = true

        if (isSelectMedia) {
            binding.rlSelected.isVisible = true
        }

        // A list that is already loaded returns here, before getMedia would fetch a page again.
        if (!viewModel.isMediaListEmpty()) return

        viewModel.getMedia()

        // Three columns; GridLayoutManager extends LinearLayoutManager, so the cast in
        // setupScrollMediaListener holds.
        binding.rcvSelectPhotos.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.rcvSelectPhotos.itemAnimator = null

        // The adapter caps the selection at args.maxSelections and calls selectFull when the cap
        // is hit.
        mediaAdapter = SelectMediaAdapter(args.maxSelections).apply {
            setParentCallback(object : SelectPhotoAction {
                // In SDK mode the picture is taken here into a cache file. In chat mode the main
                // view model opens the camera. Otherwise the caller gets OPEN_IMAGE_CAMERA with
                // NetAloSDK.cameraImageLaunched reset to false.
                override fun onOpenCamera() {
                    when {
                        isSdk -> {
                            checkPermissionCamera({
                                // The millisecond timestamp gives each capture a new file name;
                                // the Uri is kept in fileUri because the TakePicture result only
                                // says whether it succeeded.
                                val photoFile = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                                fileUri = UriUtils.file2Uri(photoFile)
                                getCameraImage.launch(fileUri)
                            }, {})
                        }
                        isChat -> {
                            mainSdkViewModel.eventOpenCamera()
                            dismiss()
                        }
                        else -> {
                            NetAloSDK.cameraImageLaunched = false
                            setFragmentResult(OPEN_IMAGE_CAMERA, bundleOf())
                            dismiss()
                        }
                    }


                }

                // In chat the count drives the send button: for a count of 2 the button is enabled
                // and visible and shows send_count formatted with 2; a count of 0 hides it again.
                override fun updateCount(count: Int) {
                    if (isChat) {
                        binding.rlSelected.isEnabled = count > 0
                        binding.tvSendCount.text = getString(R.string.send_count).format(count)
                        if (count > 0) {
                            isSelectMedia = true
                            binding.rlSelected.isVisible = true
                        } else {
                            isSelectMedia = false
                            binding.rlSelected.isGone = true
                        }
                    } else {
                        val listPathSelected = mediaAdapter?.getListSelectedPhotos()
                        // Outside chat mode a selection list is returned at once under
                        // SELECT_PHOTO_VIDEO and the sheet closes, so one tap completes the pick.
                        if (isNotNull(listPathSelected) || listPathSelected?.size == 1) {
                            setFragmentResult(
                                SELECT_PHOTO_VIDEO, bundleOf("data" to listPathSelected)
                            )
                            dismiss()
                        }
                    }
                }

                // The limit shown is args.maxSelections in SDK mode and 9 otherwise; the dialog
                // cannot be cancelled by tapping outside.
                override fun selectFull() {
                    DialogUtil.showError(
                        context = requireContext(),
                        message = getString(
                            R.string.maximum_file_select
                        ).format(if (isSdk) args.maxSelections else 9L),
                        cancelable = false,
                        themeHelperImpl = themeHelperImpl
                    )
                }

                // Acts like the send button only when the caller asked to close on reaching the
                // maximum.
                override fun autoClose() {
                    if (args.autoDismissOnMaxSelections) {
                        getListAndClose()
                    }
                }

                // A document picked in the media adapter goes back under SELECT_FILE, and in SDK
                // mode it also goes to the view model.
                override fun onSelectedDocument(document: LocalFileModel) {
                    setFragmentResult(SELECT_FILE, bundleOf("data" to document))
                    if (isSdk) {
                        viewModel.sendListFile(document)
                    }
                    dismiss()
                }
            })
        }
        binding.rcvSelectPhotos.adapter = mediaAdapter
        setupScrollMediaListener()
    }

    /**
     * Set just before the camera launches and read when its result arrives.
     */
    var fileUri: Uri? = null

    //region OPEN CAMERA
    internal val getCameraImage =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // The launcher is registered while the fragment is constructed, as the Activity
                // Result API requires. A failed or cancelled capture leaves the sheet open.
                // Outside chat mode the captured file path goes to the view model as a one-item
                // list.
                fileUri?.let { uri ->
                    Logger.e("getCameraImage:" + UriUtils.uri2File(uri).absolutePath)
                    if (!isChat) {
                        viewModel.sendListImage(
                            arrayListOf(LocalFileModel(UriUtils.uri2File(uri).absolutePath ?: ""))
                        )
                    }
                    dismiss()
                }
            }
        }

    private val mimetypes = arrayOf(
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/msword",
        "application/pdf",
        "text/plain",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    )

    /**
     * Converts the picked Uri into a local path with uri2FileAndroid11, fills a MediaType.FILE
     * model from that path and returns it under SELECT_FILE.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With EXTRA_ALLOW_MULTIPLE a multi-pick arrives in clipData, so only the first
                // clip item is used when data is null; at most one document is returned.
                val intent = result.data
                (intent?.data ?: intent?.clipData?.getItemAt(0)?.uri)?.let {
                    val fileSelected: String =
                        UriUtils.uri2FileAndroid11(it, requireActivity())
                    val localDocument = LocalFileModel(
                        uri = fileSelected,
                        name = FileUtils.getFileNameNoExtension(fileSelected),
                        extension = FileUtils.getFileExtension(fileSelected),
                        length = FileUtils.getLength(fileSelected),
                        path = FileUtils.getSize(fileSelected),
                        type = MediaType.FILE
                    )
                    setFragmentResult(SELECT_FILE, bundleOf("data" to localDocument))
                }

            }
            // Runs for every result code, so cancelling the picker also closes the sheet.
            dismiss()
        }

    //endregion


    private fun openDocument() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE lists only content that can be opened as a
        // stream.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            type = "*/*"
        }
        startForResult.launch(intent)
    }


    /**
     * On API levels above Q this hands off to the system picker. On older versions it shows the
     * in-app list, using the same build-once pattern as the media panel.
     */
    private fun initDocumentPanel() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
            openDocument()
        } else {
            binding.tvTitle.text = StringUtils.getString(R.string.popup_select_documents)
            binding.rlSelected.isGone = true
            binding.rcvSelectPhotos.isGone = true
            binding.rcvSelectDocument.isVisible = true
            binding.layoutContainMap.isGone = true
            binding.layoutLiveTrip.isGone = true
            binding.layoutMap.isGone = true


            // An already-loaded list keeps its adapter and listener.
            if (!viewModel.isDocumentListEmpty()) return

            binding.pbFileLoading.isVisible = true

            viewModel.getDocument()

            binding.rcvSelectDocument.layoutManager = LinearLayoutManager(requireContext())

            binding.rcvSelectDocument.itemAnimator = null

            // A document chosen here goes back under SELECT_FILE and closes the sheet; unlike the
            // media adapter's document callback, it does not call sendListFile.
            documentAdapter = SelectDocumentAdapter(themeHelperImpl).apply {
                setParentCallback(object : SelectDocumentAction {
                    override fun onSelectedDocument(document: LocalFileModel) {
                        setFragmentResult(SELECT_FILE, bundleOf("data" to document))
                        dismiss()
                    }
                })
            }
            binding.rcvSelectDocument.adapter = documentAdapter
            setupScrollDocumentListener()

        }


    }

    /**
     * The media grid loads only when the sheet did not open on the map.
     */
    override fun initData() {
        observe()

        if (!isMapFromMessage().or(isSentSos)) {
            initMediaPanel()
        }

        // The document and media subscriptions run side by side while the view exists
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
            // Each collector opens its own subscription to the bus, so both see every event. They
            // run in the view's lifecycleScope and keep collecting until the view is destroyed.
            viewModel.getNetAloEvent().bus.openSubscription().consumeAsFlow()
                .filter { it is MediaEvent.SelectedDocument }.map {
                    it as MediaEvent.SelectedDocument
                }.collect {
                    // The sheet closes only when the event says to select automatically and the
                    // count update succeeded.
                    if (it.shouldSelectWhenOneDocumentLeft && it.isCountSelectSucceed) {
                        setFragmentResult(
                            SELECT_FILE, bundleOf("data" to it.item)
                        )
                        dismiss()
                    }
                }
            }
            launch {
            viewModel.getNetAloEvent().bus.openSubscription().consumeAsFlow()
                .filter { it is MediaEvent.SelectedMedia }.map {
                    it as MediaEvent.SelectedMedia
                }.collect {
                    if (it.shouldSelectWhenOneMediaLeft && it.isCountSelectSucceed) {
                        setFragmentResult(
                            SELECT_PHOTO_VIDEO, bundleOf("data" to it.item)
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    private fun observe() {
        // repeatOnLifecycle starts these collectors when the view reaches STARTED and cancels them
        // when it stops, so a fresh bus subscription is opened on every restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MediaObserveLauncher(this, this@SelectMediaFragment)()
                launch { viewModel.localDocumentResult.events.collect(DocumentListCollector(this@SelectMediaFragment)) }
                // Updates of the live location this map shows come as messages on the event bus.
                launch {
                    MessageFilterFlow(viewModel.getNetAloEvent().bus.openSubscription().consumeAsFlow())
                        .collect(MessageCastCollector(MessageLocationCollector(this@SelectMediaFragment)))
                }
            }
        }
    }


    /**
     * A new page is requested when the user scrolls down and the last item is visible: with 30
     * items, a last visible position of 29 calls getMedia. The dy > 0 check skips the
     * zero-distance onScrolled call that RecyclerView makes after layout.
     */
    private fun setupScrollMediaListener() {
        val layoutManager = binding.rcvSelectPhotos.layoutManager as LinearLayoutManager
        binding.rcvSelectPhotos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    viewModel.getMedia()
                }
            }
        })
    }


    /**
     * Same paging rule as the media list, calling getDocument for the document list.
     */
    private fun setupScrollDocumentListener() {
        val layoutManager = binding.rcvSelectDocument.layoutManager as LinearLayoutManager
        binding.rcvSelectDocument.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    viewModel.getDocument()
                }
            }
        })
    }

    /**
     * The map views are shown on every call, but the location check, map fragment and click
     * handlers are set up only while googleMap is still null.
     */
    private fun initMap() {
        binding.layoutContainMap.isVisible = true
        binding.layoutMap.isVisible = true
        binding.pbFileLoading.isGone = true
        binding.rlSelected.isGone = true
        if (isNotNull(googleMap)) return
        val locationManager: LocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With location services off, the system enable dialog is shown, and its answer comes back
        // to onActivityResult under LOCATION_DIALOG_REQUEST_CODE.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            LocationTrackerHelper.getLocationEnableDialog(this, LOCATION_DIALOG_REQUEST_CODE)
        }

        if (!isSdk) {
            // Outside SDK mode, sheet dragging is turned off on the map, so drag gestures reach
            // the map rather than the sheet.
            setAllowDraggable(false)
        }
        binding.tvTitle.text = StringUtils.getString(R.string.str_location)
        val options = GoogleMapOptions().mapType(GoogleMap.MAP_TYPE_NORMAL)
            .zoomControlsEnabled(true).zoomGesturesEnabled(true)

        // The map is delivered asynchronously to onMapReady once the fragment added below is
        // attached.
        val mapFragment = PlayServices.mapFragment(requireContext(), options)
        mapFragment.getMapAsync(this)
        childFragmentManager.beginTransaction().add(R.id.layoutMap, mapFragment).commit()

        // A one-off share is offered only on the device's own map; on a message's map this handler
        // does nothing.
        clickDebounce(binding.layoutSendCurrentLocation) {
            if (!isMapFromMessage()) {
                val snapshotReadyCallback =
                    GoogleMap.SnapshotReadyCallback { bitmap ->
                        val file: File? = AppUtils.createFileFromBitmap(requireContext(), bitmap)
                        if (file != null) {
                            val location = currentLocation
                            // Without a location fix the user sees a snackbar and can tap again
                            // once an update has arrived.
                            if (location == null) {
                                SnackbarUtils.with(requireView())
                                    .setMessage(getString(R.string.waiting_for_location)).show(true)
                            } else {
                                var address: String? = null
                                try {
                                    val geocoder =
                                        Geocoder(requireContext(), Locale.getDefault())
                                    // A lookup with no address shares the location without one.
                                    // A failing lookup throws: the catch then leaves address null,
                                    // and the location is still shared below.
                                    address = geocoder.getFromLocation(
                                        location.latitude, location.longitude, 1
                                    )?.firstOrNull()?.getAddressLine(0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                                // The snapshot file becomes the shared item, carrying its location
                                // and the address, which may be null.
                                val mapFile = LocalFileModel(
                                    uri = file.absolutePath,
                                    name = file.name,
                                    extension = file.extension,
                                    lastModified = file.lastModified(),
                                    location = location,
                                    address = address
                                )
                                setFragmentResult(
                                    SHARE_LOCATION, bundleOf("data" to mapFile)
                                )

                                dismiss()
                            }
                        }
                    }
                // The snapshot is taken asynchronously and arrives in the callback above.
                googleMap?.snapshot(snapshotReadyCallback)
            }
        }

        clickDebounce(binding.layoutLiveTrip) {
            // On a message's map whose share has not ended, a tap stops that share and returns
            // early. In every other case the timer dialog opens and the chosen value starts a new
            // live share.
            if (isMapFromMessage()) {
                // 2: the live location sharing has already ended
                if (args.neMessage?.attachment?.liveLocation?.statusLiveLocation != 2) {
                    // This scope is not tied to the fragment, so stopping the share continues
                    // after the sheet goes away.
                    CoroutineScope(Dispatchers.IO).launch {
                        stopLiveLocationOfMessage()
                    }
                    return@clickDebounce
                }
            }
            val dialog = TimerLocationDialog { value ->
                createLiveLocation(value.toLong())
            }
            dialog.show(childFragmentManager)
        }
    }

    /**
     * Follows the same snapshot, file and location checks as the one-off share, adds timerValue
     * and the SOS flag, and returns the result under SHARE_LIVE_LOCATION. For SOS, the first
     * marker calls this with TIME_VALUE_SOS, so timerValue is TIME_VALUE_SOS and isSos is true.
     */
    fun createLiveLocation(value: Long) {
        val snapshotReadyCallback = GoogleMap.SnapshotReadyCallback { bitmap ->
            val file: File? = AppUtils.createFileFromBitmap(requireContext(), bitmap)
            if (file != null) {
                val location = currentLocation
                if (location == null) {
                    SnackbarUtils.with(requireView())
                        .setMessage(getString(R.string.waiting_for_location)).show(true)
                } else {
                    var address = ""
                    try {
                        val geocoder = Geocoder(requireContext(), Locale.getDefault())
                        // A null result or an empty address list throws here; the empty catch then
                        // keeps the address as "" and the live share still goes ahead.
                        address = geocoder.getFromLocation(
                            location.latitude, location.longitude, 1
                        )!![0].getAddressLine(0)
                    } catch (e: Exception) {
                    }
                    val mapFile = LocalFileModel(
                        uri = file.absolutePath,
                        name = file.name,
                        extension = file.extension,
                        lastModified = file.lastModified(),
                        location = location,
                        address = address,
                        timerValue = value
                    )
                    if (isSentSos) {
                        mapFile.isSos = true
                    }
                    setFragmentResult(
                        SHARE_LIVE_LOCATION, bundleOf("data" to mapFile)
                    )
                    dismiss()
                }
            }
        }
        googleMap?.snapshot(snapshotReadyCallback)
    }

    /**
     * Selected tabs get bg_unstroke_24dp and the theme's main colour, and unselected ones get
     * bg_selector_view and black_252629. MainScope dispatches to the main thread, so the style is
     * applied on a later pass rather than during this call.
     */
    private fun setViewSelected(selected: Boolean, btn: TextView) {
        MainScope().launch {
            btn.setBackgroundResource(
                if (selected) {
                    R.drawable.bg_unstroke_24dp
                } else {
                    R.drawable.bg_selector_view
                }
            )
            btn.setTextColor(
                if (selected) {
                    getThemeColor(themeHelperImpl.mainColor)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.black_252629)
                }
            )
        }
    }


    /**
     * Applies the theme colours to the send button and the close icon.
     */
    override fun setupTheme() {
        with(themeHelperImpl) {
            setThemeColorForViews(binding.rlSelected, binding.icClose)
        }
    }

    //region MAP
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // When permission is refused, googleMap stays null. No tracking starts, and no marker is
        // drawn. Granted, a message's map shows its shared place (type 14) or its live location
        // (type 15); any other map tracks the device.
        checkPermissionLocation(MapReadyAction(this, googleMap), MapReadyNoop)
    }

    /**
     * The updates use the current thread's Looper, so this must run on a thread that has one, or
     * the `!!` throws. The last known location places a marker before the first update arrives,
     * and onDestroyView removes the same callback.
     */
    internal fun startTrackingLocation() {
        LocationTrackerHelper.startReceivingLocationUpdate(
            applicationContext = requireContext(), Looper.myLooper()!!, locationCallback
        )

        LocationTrackerHelper.getLastLocation(context = requireContext(), onSuccess = { location ->
            location?.let { loc ->
                this.currentLocation = loc
                setCurrentPosition(LatLng(loc.latitude, loc.longitude), googleMap)
            }
        })
    }

    /**
     * The avatar is loaded off the main thread, using urlImage if given and the user's own avatar
     * otherwise. The marker is then built on the UI thread; when the fragment has no activity,
     * `activity?` skips that step.
     */
    fun setCurrentPosition(latLng: LatLng, map: GoogleMap?, urlImage: String? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            loadBitmapSync(
                context = requireContext(),
                url = urlImage ?: viewModel.getAvatar(),
                callback = { bitmap ->
                    activity?.runOnUiThread {
                        map?.run {
                            val builder: MarkerOptions = MarkerOptions().position(latLng)
                            // The anchor's x is 0.5 in chat, centring the icon on the point, and
                            // 0.0 otherwise, putting its left edge there; a y of 1.0 puts the
                            // icon's bottom on the point.
                            val f = if (isChat) 0.5f else 0.0f
                            builder.anchor(f, 1.0f)
                            builder.icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    getMarkerBitmapFromView(
                                        LayoutInflater.from(requireContext())
                                            .inflate(R.layout.view_marker, null), bitmap
                                    )
                                )
                            )
                            // An existing marker is moved rather than added again, so the map
                            // holds at most one marker from this fragment. The first one placed for SOS
                            // shares the live location for TIME_VALUE_SOS.
                            if (isNotNull(myMarker)) {
                                myMarker?.position = latLng
                            } else {
                                myMarker = addMarker(builder)
                                if (isSentSos) createLiveLocation(TIME_VALUE_SOS)
                            }
                            // Every update re-centres the camera on the point at zoom 15.
                            animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    latLng, 15f
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * Sets up a message's map: it hides the one-off share row, shows the live-trip row, colours
     * the countdown by the SOS flag, sets currentLocation from the message's coordinates, fills
     * the texts for running or ended shares, and finally places the owner's marker.
     */
    internal fun displayUIForLiveLocation() {

        binding.layoutSendCurrentLocation.isGone = true
        binding.layoutLiveTrip.isVisible = true
        if (isNotNull(args.neMessage)) {
            // An update time that is missing, cannot be parsed or is zero leaves
            // messageLocationUpdated null, so the tick shows no "last updated" text.
            if (isNotNull(args.neMessage?.attachment?.liveLocation?.updatedTimeLocation) && (args.neMessage!!.attachment!!.liveLocation!!.updatedTimeLocation?.toLongOrNull()
                    ?: 0) > 0L
            ) {
                messageLocationUpdated = args.neMessage
            }
        }
        if (args.neMessage?.attachment?.liveLocation?.isSos == true) {
            binding.timerCountdown.setSosColor()
            binding.tvCountDown.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_red_d31027)
            )
        } else {
            binding.tvCountDown.setTextColor(getThemeColor(themeHelperImpl.mainColor))
            binding.timerCountdown.setNormalColor(
                getThemeColor(themeHelperImpl.mainColor),
                getThemeColor(themeHelperImpl.subColor)
            )
        }

        val liveLocation = args.neMessage?.attachment?.liveLocation
        if (liveLocation != null) {
            // If either coordinate fails to parse, `return@let` leaves the block before
            // currentLocation is assigned, so it keeps its earlier value.
            Location("Message Location").let {
                it.latitude = liveLocation.latitude?.toDoubleOrNull() ?: return@let
                it.longitude = liveLocation.longitude?.toDoubleOrNull() ?: return@let
                currentLocation = it
            }

            // 2: the live location sharing has already ended
            if (liveLocation.statusLiveLocation != 2) {
                binding.layoutCountDown.isVisible = true
                // The owner sees the stop-sharing title and keeps a clickable row that stops the
                // share. Anyone else sees who is sharing, with unknown_user if there is no name,
                // and the row cannot be clicked.
                if (args.neMessage?.owner?.id == preferencesHelperImpl.getUserId) {
                    binding.tvLiveTripTitle.text = StringUtils.getString(
                        R.string.stop_sharing_live_location
                    )
                } else {
                    binding.layoutLiveTrip.isClickable = false
                    val shareOwner = (args.neMessage?.owner?.getDisplayName
                        ?: StringUtils.getString(R.string.unknown_user))
                    binding.tvLiveTripTitle.text = String.format(
                        StringUtils.getString(R.string.user_sharing_live_location), shareOwner
                    )

                }

                // The countdown runs only when both start and end times are present, and it counts
                // from start to end.
                if (isNotNull(liveLocation.startTimeLocation) && isNotNull(liveLocation.endTimeLocation)) {
                    val startMilliSeconds: Long =
                        liveLocation.startTimeLocation?.toLong() ?: 0
                    val endMilliSeconds: Long = liveLocation.endTimeLocation?.toLong() ?: 0

                    binding.timerCountdown.setOnTickListener(object : TickTockView.OnTickListener {
                        // Viewers of someone else's share see minutes since the last update, with
                        // the update time read in seconds. For an update 150 s ago, 150 / 60 = 2
                        // minutes is shown; under 60 s the text says the location was just
                        // updated.
                        override fun onTick(timeRemainingInMillis: Long) {
                            // Any exception in one tick is swallowed, so it does not escape the
                            // tick listener.
                            try {
                                binding.tvCountDown.text = AppUtils.calculatorDurationForLiveLocation(
                                    timeRemainingInMillis
                                )
                                if (isMapFromMessage() && args.neMessage?.owner?.id != preferencesHelperImpl.getUserId) {
                                    val lastedUpdateTime = messageLocationUpdated?.attachment?.liveLocation?.updatedTimeLocation?.toLongOrNull()
                                    if (lastedUpdateTime != null) {
                                        val distance = (System.currentTimeMillis() / 1000) - lastedUpdateTime
                                        if (distance >= 60) {
                                            val time = distance / 60
                                            binding.tvLiveTripDescription.text = String.format(
                                                StringUtils.getString(R.string.user_update_time_live_location_minute),
                                                time
                                            )
                                        } else {
                                            binding.tvLiveTripDescription.text = StringUtils.getString(
                                                R.string.user_just_update_location
                                            )
                                        }
                                    }
                                }

                            } catch (e: Exception) {
                            }

                        }

                        // No action is taken when the countdown ends.
                        override fun onFinish() = Unit
                    })
                    binding.timerCountdown.start(startMilliSeconds, endMilliSeconds)
                }
            } else {
                binding.tvLiveTripTitle.text = StringUtils.getString(R.string.text_live_location)
                binding.tvLiveTripDescription.text = StringUtils.getString(R.string.text_ended)
                binding.layoutLiveTrip.isClickable = false
            }

            if (isNotNull(liveLocation.latitude) && isNotNull(liveLocation.longitude)) {

                // If either coordinate fails to parse, the whole method returns here and no marker
                // is placed.
                val latLng: LatLng =
                    LatLng(liveLocation.latitude?.toDoubleOrNull() ?: return, liveLocation.longitude?.toDoubleOrNull() ?: return)
                binding.tvCurrentLocation.text = liveLocation.address
                val shareOwner = args.neMessage?.owner?.getDisplayName

                binding.tvCurrentLocationTitle.text = String.format(
                    StringUtils.getString(R.string.str_current_location_title_of), shareOwner
                )
                // The owner's avatar comes from the view model when the owner is the current user,
                // and from the owner's file URL otherwise. A null link becomes "", which is
                // non-null, so setCurrentPosition does not fall back to the current user's avatar.
                val avatarLink: String? = if (args.neMessage?.owner?.id == preferencesHelperImpl.getUserId) {
                    viewModel.getAvatar()
                } else {
                    getFileUrl(args.neMessage?.owner?.getDisplayAvatar)
                }
                setCurrentPosition(
                    latLng, googleMap, urlImage = avatarLink ?: ""
                )


            }


        }
    }

    /**
     * Renders the marker layout off screen: the loaded avatar if there is one, otherwise a text
     * avatar with the owner's name or the user's own name, or the default icon if there is no
     * name. The view is measured, laid out and drawn into an ARGB_8888 bitmap of its measured
     * size.
     */
    internal fun getMarkerBitmapFromView(view: View, bitmap: Bitmap?): Bitmap {

            bitmap?.let {
                view.findViewById<AppCompatImageView>(R.id.imgMark)
                    .setImageBitmap(bitmap)
            }
            if (bitmap == null) {
                val loadName: String? = if (isMapFromMessage()) {
                    args.neMessage?.owner?.getDisplayName
                } else {
                    preferencesHelperImpl.user?.getDisplayName
                }
                loadAvatarWithText(
                    avatarView = view.findViewById(R.id.imgMark),
                    name = loadName,
                )
            }

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()

        val returnedBitmap: Bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

        val canvas: Canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val drawable: Drawable? = view.background
        drawable?.draw(canvas)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * A name gives a text avatar; a null name gives the default avatar image.
     */
    private fun loadAvatarWithText(avatarView: AvatarView, name: String?) {
        if (name != null) {
            avatarView.loadImageAvatar(null, name, null)
        } else {
            avatarView.setImageResource(R.drawable.ic_avatar_default)
        }
    }

    /**
     * True whenever the navigation args carry a message; this selects the map-only layout, turns
     * off one-off sharing and makes the live-trip row stop the share.
     */
    internal fun isMapFromMessage() = isNotNull(args.neMessage)

    /**
     * A null location is ignored; otherwise the marker moves to it.
     */
    internal fun getLocation(location: Location?) {
        if (location == null) {
            return
        }
        Logger.e("getLocation==$location")
        val currentLatLng = LatLng(location.latitude, location.longitude)
        setCurrentPosition(currentLatLng, googleMap)
    }


    /**
     * Each update stores the result's last location, which may be null, and moves the marker; this
     * same object is registered in startTrackingLocation and removed in onDestroyView.
     */
    internal val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            currentLocation = locationResult.lastLocation
            getLocation(currentLocation)
        }
    }
    //endregion

    override fun onDestroyView() {
        // Clearing the view model data and stopping location updates here keeps the callback from
        // moving a marker after the view is gone.
        super.onDestroyView()
        viewModel.clearData()
        LocationTrackerHelper.stopReceivingLocationUpdates(locationCallback)
    }

    /**
     * A non-null selection goes back under SELECT_PHOTO_VIDEO, and in SDK mode also to the view
     * model; the sheet closes even when nothing was selected.
     */
    private fun getListAndClose() {
        val listPathSelected = mediaAdapter?.getListSelectedPhotos()
        if (isNotNull(listPathSelected)) {
            setFragmentResult(SELECT_PHOTO_VIDEO, bundleOf("data" to listPathSelected))
            if (isSdk) {
                Logger.e("getListAndClose==$listPathSelected")
                viewModel.sendListImage(listPathSelected)
            }
        }
        dismiss()
    }

    /**
     * In SDK mode, closing the sheet also finishes the host activity when that host is an
     * SdkActivity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity is SdkActivity) {
            if (isSdk) activity?.finish()
        }
    }

    /**
     * Only the location-enable dialog is handled: RESULT_OK starts tracking, and any other result
     * closes the sheet. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOCATION_DIALOG_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        startTrackingLocation()
                    }
                    else -> {
                        dismiss()
                    }
                }
            }
        }
    }

}
