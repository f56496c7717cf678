/*
 * Hosts an IronSource banner inside a Flutter platform view. Construction reads the banner
 * description and size from the creation arguments, creates the banner for the activity and sets
 * the listener returned by IronSourcePlugin.getBannerListener on it. It then adds the banner to a
 * white, full-size FrameLayout and loads it. Flutter shows that container through getView, and
 * dispose removes the listener and destroys the banner.
 */
package ads.events

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView
import java.util.HashMap

class IronSourceBannerView(context: Context, viewId: Int, args: HashMap<*, *>, messenger: BinaryMessenger?, activity: Activity) : PlatformView {
    private val container: FrameLayout = FrameLayout(context)
    private val bannerLayout: IronSourceBannerLayout
    private val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    override fun getView(): View {
        return container
    }

    override fun dispose() {
        bannerLayout.removeBannerListener()
        IronSource.destroyBanner(bannerLayout)
    }

    private fun attachBanner() {
        // Clears any earlier child so the container holds only this banner, at index 0.
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        container.addView(bannerLayout, 0, layoutParams)
        IronSource.loadBanner(bannerLayout)
    }

    init {
        // Unchecked casts: a missing key or a value of another type throws, so view creation
        // fails.
        val description = args["description"] as String
        val height = args["height"] as Int
        val width = args["width"] as Int
        // Create banner
        bannerLayout = IronSource.createBanner(activity, ISBannerSize(description, width, height))
        bannerLayout.setBannerListener(IronSourcePlugin.getBannerListener())
        container.layoutParams = layoutParams
        container.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white))
        attachBanner()
    }
}
