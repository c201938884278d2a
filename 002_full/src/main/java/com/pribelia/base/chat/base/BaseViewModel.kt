package com.pribelia.base.chat.base

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.type.Result
import com.pribelia.base.chat.type.ScreenState
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the SDK's view models. It offers a logging exception handler for coroutines, the
 * screenStateError bus whose messages screens show once, and helpers that post screen states
 * and action results.
 */
abstract class BaseViewModel : ViewModel() {

    /** Logs an uncaught coroutine exception instead of crashing the app. */
    val handlerError = CoroutineExceptionHandler { _, throwable ->
        Logger.e("${javaClass.simpleName}: ${throwable.message}")
    }

    /** Messages (errors, and some confirmations) for the screen to show once. */
    val screenStateError = SingleShotEventBus<String?>()

    /** Event buses of this view model already found by postEvent, by key. */
    private val eventBuses = ConcurrentHashMap<String, Any>()

    /** Launches block in viewModelScope with handlerError added to context. */
    fun launchOnViewModelScope(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context + handlerError, block = block)

    fun mLog(message: String) {
        Logger.d(message)
    }

    fun generateUUID(): String = UUID.randomUUID().toString()

    fun <T> post(model: StateModel<T>, value: T?) {
        model.post(value)
    }

    fun setDoing(model: StateModel<ScreenStateObj>) {
        model.update(ScreenStateObj(ScreenState.LOADING))
    }

    fun postData(model: StateModel<ScreenStateObj>) {
        model.update(ScreenStateObj(ScreenState.DATA))
    }

    fun postEmpty(model: StateModel<ScreenStateObj>) {
        model.update(ScreenStateObj(ScreenState.EMPTY))
    }

    fun postDoing(model: StateModel<ScreenStateObj>) {
        model.update(ScreenStateObj(ScreenState.LOADING))
    }

    fun postError(model: StateModel<ScreenStateObj>, message: String?) {
        model.update(ScreenStateObj(ScreenState.ERROR, message))
    }

    /** Shows message once on the screen, through screenStateError. */
    fun postError(message: String?) {
        postErrorOnce(screenStateError, message)
    }

    fun postErrorOnce(bus: SingleShotEventBus<in String?>, message: String? = null) {
        bus.post(message)
    }

    fun postErrorOnce(bus: SingleShotEventBus<in String?>, @StringRes messageRes: Int) {
        bus.post(StringUtils.getString(messageRes))
    }

    /** Marks the action of bus as running. */
    fun <T> setDoingT(bus: BroadcastEventBus<ActionData<T>>) {
        bus.post(ActionData(Result.DOING))
    }

    fun <T> postSuccess(bus: BroadcastEventBus<ActionData<T>>, data: T? = null) {
        bus.post(ActionData(Result.SUCCESS, data))
    }

    fun <T> postError(bus: BroadcastEventBus<ActionData<T>>) {
        bus.post(ActionData(Result.FAIL))
    }

    fun <T> postErrorMsg(bus: BroadcastEventBus<ActionData<T>>, message: String?) {
        bus.post(ActionData(Result.FAIL, message = message))
    }

    @JvmName("postDataTo")
    fun StateModel<ScreenStateObj>.postData() = update(ScreenStateObj(ScreenState.DATA))

    @JvmName("postEmptyTo")
    fun StateModel<ScreenStateObj>.postEmpty() = update(ScreenStateObj(ScreenState.EMPTY))

    @JvmName("postDoingTo")
    fun StateModel<ScreenStateObj>.postDoing() = update(ScreenStateObj(ScreenState.LOADING))

    @JvmName("postErrorTo")
    fun StateModel<ScreenStateObj>.postError(message: String?) =
        update(ScreenStateObj(ScreenState.ERROR, message))

    @JvmName("postErrorOnceTo")
    fun SingleShotEventBus<in String?>.postErrorOnce(message: String?) = post(message)

    @JvmName("postSuccessTo")
    fun <T> BroadcastEventBus<ActionData<T>>.postSuccess(data: T? = null) =
        post(ActionData(Result.SUCCESS, data))

    /** Posts value to the event bus of this view model whose getKey() is key. */
    fun postEvent(key: String, value: Any?) {
        findEventBus(key)?.let { send(it, value) }
    }

    /** Like postEvent(key, value); with onMain the value is posted from the main thread. */
    fun postEvent(key: String, onMain: Boolean, value: Any?) {
        val bus = findEventBus(key) ?: return
        if (onMain) {
            viewModelScope.launch(Dispatchers.Main + handlerError) { send(bus, value) }
        } else {
            send(bus, value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun send(bus: Any, value: Any?) {
        when (bus) {
            is BroadcastEventBus<*> -> (bus as BroadcastEventBus<Any?>).post(value)
            is SingleShotEventBus<*> -> (bus as SingleShotEventBus<Any?>).post(value)
            is SingleLiveEvent<*> -> (bus as SingleLiveEvent<Any?>).setSignalEvent(value)
        }
    }

    /** Looks for the bus among the fields of this view model's classes. */
    private fun findEventBus(key: String): Any? {
        eventBuses[key]?.let { return it }
        var type: Class<*>? = javaClass
        while (type != null && type != ViewModel::class.java) {
            for (field in type.declaredFields) {
                val fieldType = field.type
                if (fieldType != BroadcastEventBus::class.java &&
                    fieldType != SingleShotEventBus::class.java &&
                    fieldType != SingleLiveEvent::class.java
                ) continue
                field.isAccessible = true
                val bus = field.get(this) ?: continue
                val busKey = when (bus) {
                    is BroadcastEventBus<*> -> bus.getKey()
                    is SingleShotEventBus<*> -> bus.getKey()
                    is SingleLiveEvent<*> -> bus.getKey()
                    else -> null
                }
                if (busKey == key) {
                    eventBuses[key] = bus
                    return bus
                }
            }
            type = type.superclass
        }
        Logger.e("postEvent: no event bus with key $key in ${javaClass.simpleName}")
        return null
    }
}
