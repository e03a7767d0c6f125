/*
 * Inflates the subscription layout and resolves every view once into final fields for the purchase
 * screen. The views fall into groups: three plan cards with name, price and count rows; the
 * chosen-plan card, whose numbered text fields each map to a named id; the payments entry; and the
 * offline panel with its retry button. The constructor does all lookups up front and sets no text,
 * visibility or listeners. inflate is the only way to build one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brinetix.easyhefz.R;

/**
 * Binding of the subscription screen (fragment_subscription, PurchaseSubscriptionFragment): the
 * plan cards (ids 2, 3, 4 as VIP, silver and gold) that SubscriptionStateCollector fills and makes
 * clickable, the chosen plan's details (card3: text13..text38) and the payments entry (card2), all in
 * scrollView while online; noConnectionLayout otherwise.
 */
public final class SubscriptionBinding {
    public final View root;
    public final ScrollView scrollView;
    public final LinearLayout noConnectionLayout;
    public final ProgressBar progressBar;
    /**
     * The VIP card has name, price, AI and basic rows only.
     */
    public final LinearLayout cardVipPlan;
    public final TextView tvNameVip;
    public final TextView tvPriceVip;
    public final TextView tvAiFlashcardsVip;
    public final TextView tvBasicFlashcardsVip;
    /**
     * Silver adds an stt row to the VIP set.
     */
    public final LinearLayout cardVipSilverPlan;
    public final TextView tvNameSilver;
    public final TextView tvPriceSilver;
    public final TextView tvAiFlashcardsSilver;
    public final TextView tvBasicFlashcardsSilver;
    public final TextView tvSttFlashcardsSilver;
    /**
     * Gold adds both an stt row and a media downloads row.
     */
    public final LinearLayout cardVipGoldPlan;
    public final TextView tvNameGold;
    public final TextView tvPriceGold;
    public final TextView tvAiFlashcardsGold;
    public final TextView tvBasicFlashcardsGold;
    public final TextView tvSttFlashcardsGold;
    public final TextView tvMediaDownloadsGold;
    public final LinearLayout card3;
    /**
     * Each numbered field maps to a named id in the constructor: text13 plan name, text15 auto
     * renew, text16 max downloads, text18 download quality, text20 age videos, text22 downloaded,
     * text24 active, text26 days remaining, text28 quota remaining, text32 duration, text36
     * allowed, text38 price.
     */
    public final TextView text13;
    public final TextView text15;
    public final TextView text16;
    public final TextView text18;
    public final TextView text20;
    public final TextView text22;
    public final TextView text24;
    public final TextView text26;
    public final TextView text28;
    public final TextView text32;
    public final TextView text36;
    public final TextView text38;
    public final LinearLayout card2;
    /**
     * The retry button, found under subscription_retry.
     */
    public final Button button;

    /**
     * Looks up under root only; ids absent from the layout leave their fields null, and the
     * starting visibility of both panels is whatever the layout declares.
     */
    private SubscriptionBinding(View root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.subscription_scroll);
        this.noConnectionLayout = root.findViewById(R.id.subscription_offline);
        this.progressBar = root.findViewById(R.id.subscription_progress);
        this.cardVipPlan = root.findViewById(R.id.card_vip_plan);
        this.tvNameVip = root.findViewById(R.id.tv_name_vip);
        this.tvPriceVip = root.findViewById(R.id.tv_price_vip);
        this.tvAiFlashcardsVip = root.findViewById(R.id.tv_ai_flashcards_vip);
        this.tvBasicFlashcardsVip = root.findViewById(R.id.tv_basic_flashcards_vip);
        this.cardVipSilverPlan = root.findViewById(R.id.card_vip_silver_plan);
        this.tvNameSilver = root.findViewById(R.id.tv_name_silver);
        this.tvPriceSilver = root.findViewById(R.id.tv_price_silver);
        this.tvAiFlashcardsSilver = root.findViewById(R.id.tv_ai_flashcards_silver);
        this.tvBasicFlashcardsSilver = root.findViewById(R.id.tv_basic_flashcards_silver);
        this.tvSttFlashcardsSilver = root.findViewById(R.id.tv_stt_flashcards_silver);
        this.cardVipGoldPlan = root.findViewById(R.id.card_vip_gold_plan);
        this.tvNameGold = root.findViewById(R.id.tv_name_gold);
        this.tvPriceGold = root.findViewById(R.id.tv_price_gold);
        this.tvAiFlashcardsGold = root.findViewById(R.id.tv_ai_flashcards_gold);
        this.tvBasicFlashcardsGold = root.findViewById(R.id.tv_basic_flashcards_gold);
        this.tvSttFlashcardsGold = root.findViewById(R.id.tv_stt_flashcards_gold);
        this.tvMediaDownloadsGold = root.findViewById(R.id.tv_media_downloads_gold);
        this.card3 = root.findViewById(R.id.subscription_chosen_plan);
        this.text13 = root.findViewById(R.id.subscription_plan_name);
        this.text15 = root.findViewById(R.id.subscription_auto_renew);
        this.text16 = root.findViewById(R.id.subscription_max_downloads);
        this.text18 = root.findViewById(R.id.subscription_download_quality);
        this.text20 = root.findViewById(R.id.subscription_age_videos);
        this.text22 = root.findViewById(R.id.subscription_downloaded);
        this.text24 = root.findViewById(R.id.subscription_active);
        this.text26 = root.findViewById(R.id.subscription_days_remaining);
        this.text28 = root.findViewById(R.id.subscription_quota_remaining);
        this.text32 = root.findViewById(R.id.subscription_duration);
        this.text36 = root.findViewById(R.id.subscription_allowed);
        this.text38 = root.findViewById(R.id.subscription_price);
        this.card2 = root.findViewById(R.id.subscription_payments);
        this.button = root.findViewById(R.id.subscription_retry);
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so parent supplies the root's layout params;
        // addView attaches it only on request. The binding wraps the inflated root either way, and
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SubscriptionBinding(root);
    }
}
