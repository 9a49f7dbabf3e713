/*
 * Serves as the base activity. In onCreate it injects a theme manager from the app-wide component
 * before the framework's own setup runs. It then serves the activity theme from that manager.
 * Between onCreate and onDestroy it stays registered on the default EventBus, and any RefreshEvent
 * makes it recreate itself. Subclasses may build one activity-scoped component and tint their tab
 * bars from the theme colors.
 */
package com.solranor.kamps.view.common

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solranor.kamps.MyApp
import com.solranor.kamps.ui.events.RefreshEvent
import com.solranor.kamps.database2.ThemeHelper
import com.solranor.kamps.component.AppComponent
import com.solranor.kamps.di.ui.DebugActivityInjector
import com.solranor.kamps.di.ui.NavigationModule
import com.solranor.kamps.shortcuts.ThemeManager
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var activityManager: ThemeManager
    /**
     * Set on the first call to createActivityComponent, so a second call fails.
     */
    private var activityComponentUsed = false

    val appComponent: AppComponent
        get() = (application as MyApp).applicationComponent

    /**
     * Throws IllegalStateException when called again on the same instance, so each activity builds
     * at most one activity component, bound to itself through NavigationModule.
     */
    fun createActivityComponent(): DebugActivityInjector {
        if (activityComponentUsed) throw (IllegalStateException("ActivityComponent already used. We should use it only once."))
        activityComponentUsed = true
        return appComponent.newActivityComponent(NavigationModule(this))
    }

    protected fun applyTabColors(tabLayout: TabLayout) {
        tabLayout.setBackgroundColor(ThemeHelper.getPrimaryLightColor(this))
        tabLayout.setSelectedTabIndicatorColor(ThemeHelper.getPrimaryDarkColor(this))
    }

    /**
     * Reads the lateinit manager, so it only works once injection in onCreate has run.
     */
    override fun getTheme(): Resources.Theme {
        return activityManager.theme2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so activityManager is already set if the framework asks
        // for the theme during its own setup.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregisters before the activity is torn down, so a destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshEvent) {
        // Rebuilds the activity, which runs onCreate and getTheme again so a changed theme takes
        // effect.
        recreate()
    }
}
