package com.pritalia.peltatec.devinfo.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import entity.FrameEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's pages and full-screen fragments.
 *
 * A page keeps its pager position and whether it may draw at once (directDrawUi) in its arguments,
 * so both survive recreation. Otherwise it waits for the start-up FrameEvent, which reaches
 * drawFirstFrame. While its view exists it is a theme listener: a theme change reaches applyTheme.
 */
open class BaseFragment : Fragment(), ThemeHelper.ThemeChangeListener {
    /**
     * Set by a sticky FrameEvent, by the event itself, or by restoreState.
     */
    private var frameDrawn = false
    private var frameHandled = false
    private var resumeHandled = false

    /** True once the page may show its data: it draws at once, or the first frame event came. */
    val isUiReady: Boolean
        get() = getDirectDrawUi() || frameDrawn

    fun setPosition(position: Int) {
        // With no arguments yet a new bundle is set, which the framework refuses once the
        // fragment's state is saved.
        args().putInt(KEY_POSITION, position)
    }

    /** The page's index in the pager, or -1 outside it. */
    fun getPosition(): Int = arguments?.getInt(KEY_POSITION, -1) ?: -1

    fun setDirectDrawUi(directDrawUi: Boolean) {
        args().putBoolean(KEY_DIRECT_DRAW_UI, directDrawUi)
    }

    /**
     * false when never set.
     */
    fun getDirectDrawUi(): Boolean = arguments?.getBoolean(KEY_DIRECT_DRAW_UI) ?: false

    private fun args(): Bundle = arguments ?: Bundle().also { arguments = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page made after the start-up work finished does not wait for the event again.
        frameDrawn = EventBus.getDefault().getStickyEvent(FrameEvent::class.java) != null
        // The subscriber is not sticky, so registering does not replay the sticky event; the check
        // above covers that.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Registered from onCreate to onDestroy, so events also arrive while the fragment has no
        // view.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Theme changes reach the page only while its view exists; onDestroyView removes it again.
        ThemeHelper.register(this)
        onSetup()
    }

    override fun onDestroyView() {
        ThemeHelper.unregister(this)
        super.onDestroyView()
    }

    /** The start-up work has finished: the page may load what it shows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun drawFirstFrame(event: FrameEvent) {
        // May run before onViewCreated or after onDestroyView, since the registration spans the
        // whole fragment.
        frameDrawn = true
        onPostLoad()
    }

    /** Whether the first-frame work was already done; marks it done. */
    fun isFrameHandled(): Boolean {
        // false on the first call, true on every later one.
        val handled = frameHandled
        frameHandled = true
        return handled
    }

    /** True on the first resume, whose loading the page's creation already did; false after. */
    fun isResumeHandled(): Boolean {
        // The reverse sense: true on the first call, false on every later one.
        val first = !resumeHandled
        resumeHandled = true
        return first
    }

    /** A page recreated from saved state was drawn before, so it need not wait for the event. */
    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Any saved bundle counts, whatever it holds.
            frameDrawn = true
        }
    }

    /** The page came to the front: it takes the current theme colours. */
    fun onPageResume() {
        // Colours are applied again each time the page comes to the front.
        applyTheme()
    }

    override fun applyThemeColors() {
        applyTheme()
    }

    /** Recolours the page's views from the theme. */
    open fun applyTheme() {}

    /** Builds the page's view again in place. */
    open fun recreateView() {}

    /** Called once the view exists. */
    open fun onSetup() {}

    /** Called when the first frame event reaches the page. */
    open fun onPostLoad() {}

    companion object {
        /**
         * Argument keys; changing them loses the values of pages restored from saved state.
         */
        private const val KEY_POSITION = "position"
        private const val KEY_DIRECT_DRAW_UI = "direct_draw_ui"
    }
}
