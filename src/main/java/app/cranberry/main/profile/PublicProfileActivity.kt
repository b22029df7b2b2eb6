/*
 * Shows another player's profile on its own screen. It places a ProfileFragment, marked as a deep
 * link and given the destination's identifier, into the layout's container. The component comes
 * from the session-scoped ComponentProvider, and onInject then fills viewModelFactory.
 */
package app.cranberry.main.profile

import android.os.Bundle
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.assistedViewModels
import app.cranberry.navigation.core.NavigationDelegate
import app.cranberry.navigation.core.destinations.PublicProfileNavigationDestination
import databinding.ActivityPublicProfileBinding
import javax.inject.Inject

class PublicProfileActivity : BaseInjectingActivity<ProfileComponent>() {

    @Inject
    lateinit var viewModelFactory: PublicProfileViewModel.Factory
    private lateinit var binding: ActivityPublicProfileBinding
    private val navigationDestination by NavigationDelegate.lazyDestination(this)
    /**
     * The cast throws a ClassCastException if the activity was started with any other destination
     * type.
     */
    private val destination: PublicProfileNavigationDestination
        get() = navigationDestination as PublicProfileNavigationDestination
    private val viewModel: PublicProfileViewModel by assistedViewModels { viewModelFactory.create() }

    override fun createComponent(): ProfileComponent {
        return ComponentAccessor.getFromSessionScope<ComponentProvider>().publicProfileComponentFactory().create(
            activityModule = ActivityModule(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPublicProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built through the manager's fragment factory rather than a constructor call, the same
        // path the manager takes when it restores fragments.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            requireNotNull(ProfileFragment::class.java.classLoader),
            ProfileFragment::class.java.name
        ) as ProfileFragment

        // isDeeplink is always true here, and the identifier comes from the navigation
        // destination.
        fragment.arguments = ProfileFragment.createArguments(
            isDeeplink = true,
            identifier = destination.identifier
        )

        // Only on first creation; after recreation the fragment manager restores the fragment
        // in the container with its state.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(binding.container.id, fragment)
            .commit()
    }

    override fun onInject(component: ProfileComponent) {
        component.inject(this)
    }
}
