// Stand-in for the Google map where Play services is missing: a plain area that takes the program's camera moves and markers and gives a placeholder snapshot.
package com.pribelia.stubs.android

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/**
 * Stand-in for the Google map, used where Play services (which draws the map) is missing, as on
 * the JVM under Robolectric. It is no map: its view is a plain coloured area, and the map it hands
 * to [getMapAsync] accepts camera moves, styles and markers without drawing them and answers a
 * snapshot with a plain placeholder bitmap, so the program's own code around the map runs.
 */
class StandInMapFragment : SupportMapFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).apply { setBackgroundColor(LAND) }

    override fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    companion object {
        private val LAND = Color.rgb(232, 234, 237)

        /** The one map; the camera and bitmap factories get their plain delegates first. */
        private val map by lazy {
            for (factory in listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java)) {
                factory.methods.filter { Modifier.isStatic(it.modifiers) && it.parameterTypes.singleOrNull()?.isInterface == true }
                    .forEach { it.invoke(null, plain(it.parameterTypes[0])) }
            }
            GoogleMap(plain(IGoogleMapDelegate::class.java) { method, args ->
                if (method.name != "snapshot") null
                else method.parameterTypes[0].methods.first { it.parameterTypes.contentEquals(arrayOf(Bitmap::class.java)) }
                    .invoke(args[0], Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(LAND) })
            })
        }

        /**
         * An object of the interface [type] that takes every call: [answer] answers the calls it
         * knows (non-null), others get an empty answer — a wrapped value where a wrapper
         * is asked for, another such object where an interface is, else false, zero or null.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> plain(type: Class<T>, answer: (Method, Array<out Any?>) -> Any? = { _, _ -> null }): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                val given = args ?: emptyArray()
                answer(method, given) ?: when (val returns = method.returnType) {
                    java.lang.Boolean.TYPE -> method.name == "equals" && proxy === given[0]
                    Integer.TYPE -> if (method.name == "hashCode") System.identityHashCode(proxy) else 0
                    java.lang.Float.TYPE -> 0f
                    java.lang.Double.TYPE -> 0.0
                    java.lang.Long.TYPE -> 0L
                    String::class.java -> type.simpleName
                    IObjectWrapper::class.java -> ObjectWrapper.wrap(given.toList())
                    else -> if (returns.isInterface && returns.name.startsWith("com.google")) plain(returns) else null
                }
            } as T
    }
}
