/*
 * Hosts the DebugFragment full screen: onCreate injects the activity's dependencies, installs the
 * injected FragmentFactory, then has that factory build the fragment and replace the content view
 * with it.
 */
package com.solranor.kamps.mvc.debug

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.solranor.kamps.debug.DebugFragment
import com.solranor.kamps.view.common.BaseActivity
import javax.inject.Inject

/**
 * Just a simple activity used to load up the [DebugFragment].
 */
class DebugActivity : BaseActivity() {
	@Inject
	lateinit var fragmentFactory: FragmentFactory

	override fun onCreate(savedInstanceState: Bundle?) {
		createActivityComponent().inject(this)

		// Set before super.onCreate so that fragments restored from savedInstanceState are also
		// built by the injected factory.
		supportFragmentManager.fragmentFactory = fragmentFactory

		super.onCreate(savedInstanceState)

		supportFragmentManager.beginTransaction().apply {
			replace(
				android.R.id.content,
				supportFragmentManager.fragmentFactory
					.instantiate(
						requireNotNull(DebugFragment::class.java.classLoader),
						DebugFragment::class.java.name
					)
			)
			commit()
		}
	}

	companion object
}
