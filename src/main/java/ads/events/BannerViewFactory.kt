/*
 * Builds one banner platform view per Flutter request, casting the creation arguments to a HashMap
 * and passing them, with view id, messenger and activity, to IronSourceBannerView.
 */
package ads.events

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class BannerViewFactory(
    private val activity: Activity,
    private val messenger: BinaryMessenger
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any): PlatformView {
        return IronSourceBannerView(context, viewId, args as HashMap<*, *>, messenger, activity)
    }
}
