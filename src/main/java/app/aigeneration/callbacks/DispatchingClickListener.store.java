// Kinds 6 and 7 of the merged DispatchingClickListener (the buy buttons of the store and subscription screens), moved
// out unchanged with those screens, which stay out of the build for the line budget; they go back in with them.
import com.brinetix.easyhefz.drawer.store.StoreFragment;
import com.brinetix.easyhefz.drawer.subscription.PurchaseSubscriptionFragment;

            /**
             * Kind 6 needs t to be a StoreFragment and only starts its purchase; a target of
             * another type fails the cast.
             */
            case 6:
            ((StoreFragment) t).launchPurchase();
            break;
            /**
             * Kind 7 does the same for a PurchaseSubscriptionFragment.
             */
            case 7:
            ((PurchaseSubscriptionFragment) t).launchPurchase();
            break;
