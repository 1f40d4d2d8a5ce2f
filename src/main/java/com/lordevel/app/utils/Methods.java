package com.lordevel.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.lordevel.app.R;
import com.lordevel.app.activity.MainActivity;
import com.lordevel.app.activity.PremiumActivity;
import com.lordevel.app.activity.SplashActivity;
import com.lordevel.app.fragments.WebviewFragment;

public class Methods {
	// Show post in Instagram
	public static void gotoinstagram(Context context, String postid) {
		// The post id is appended directly to the link string from resources.
		Uri uri = Uri.parse(context.getResources().getString(R.string.instagram_link_only) + postid);
		Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
		appIntent.setPackage("com.instagram.android");
		// Tries the Instagram app first. If it is not installed, the same link is opened by
		// whatever handles ACTION_VIEW, such as a browser.
		try {
			context.startActivity(appIntent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					context.getResources().getString(R.string.instagram_link_only) + postid)));
		}
	}

	// Show post fb
	public static void gotoFB(Context context, String postid) {
		Uri uri = Uri.parse(context.getResources().getString(R.string.facebook_link_only_id) + postid);
		Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
		appIntent.setPackage("com.facebook.katana");
		try {
			// If the Facebook app is missing, the fallback opens the page built from
			// facebook_link_only and facebook_username, not the post.
			context.startActivity(appIntent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					context.getResources().getString(R.string.facebook_link_only) + context.getString(R.string.facebook_username))));
		}
	}

	public static void showSuccessDialog(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.popup_pro_success);
		ImageView exit_pop = dialog.findViewById(R.id.close_btn);
		Button okay_btn = dialog.findViewById(R.id.okay_btn);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();
		// Taps outside the dialog do not close it, so the user leaves through its buttons.
		dialog.setCanceledOnTouchOutside(false);

		exit_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		okay_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After the success pop-up, the current activity is finished and SplashActivity is
				// started, so the app is re-entered from its launch screen.
				dialog.dismiss();
				Intent intent = new Intent(activity,SplashActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.finish();
				activity.startActivity(intent);
			}
		});
	}

	public static void showErorDialog(Activity activity) {
		Dialog errdialog = new Dialog(activity);
		errdialog.setContentView(R.layout.popup_pro_eror);
		ImageView exit_pop = errdialog.findViewById(R.id.close_btn);
		Button okay_btn = errdialog.findViewById(R.id.okay_btn);

		errdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		errdialog.show();

		exit_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errdialog.dismiss();
			}
		});
		okay_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errdialog.dismiss();
			}
		});
	}

	public static void premiumItemPopUp(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.popup_premium_item);
		ImageView exit_pop = dialog.findViewById(R.id.close_btn);
		Button buy_btn = dialog.findViewById(R.id.premium_buy_btn);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();

		exit_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		buy_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The buy button opens PremiumActivity and leaves this pop-up showing underneath.
				activity.startActivity(new Intent(activity, PremiumActivity.class));
			}
		});
	}

	/**
	 * Relies on the static MainActivity.fragmentManager being set. Each call adds a back-stack
	 * entry, so Back returns to the previous screen.
	 */
	public static void displaySelectedFragmentofCards(Fragment fragmentname) {
		MainActivity.fragmentManager.beginTransaction()
				.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
				.replace(R.id.fragment_container, fragmentname, null)
				.addToBackStack(null)
				.commit();
	}

	/**
	 * itemStatus must be non-null. "yes" marks premium content: non-buyers get the premium pop-up
	 * and the page is not opened. Any other value opens the page for everyone, after a possible
	 * interstitial.
	 */
	public static void openLink(Activity activity, String link, String itemStatus) {
		if (itemStatus.equals("yes")) {
			if (!MainActivity.session.isUserPurchased()) {
				premiumItemPopUp(activity);
			} else {
				displaySelectedFragmentofCards(WebviewFragment.newInstance(link));
			}
		} else {
			// The ad is requested before the fragment transaction. It loads asynchronously and,
			// once ready, is shown over the new page.
			AdsManager.showInterAd(activity);
			displaySelectedFragmentofCards(WebviewFragment.newInstance(link));
		}
	}

	public static ActionBar getActionBar(Context context) {
		// The cast requires the context to be MainActivity.
		return ((MainActivity) context).getSupportActionBar();
	}
}
