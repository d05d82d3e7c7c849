/*
 * Builds the about screen: it inflates the layout, fills a link line with terms and privacy URLs
 * that carry the user's language, reports a screen view to analytics, makes six social icons open
 * web pages through view intents, and shows a fixed version string. The host activity must
 * implement OnFragmentInteractionListener. onAttach stores the host, onActivityCreated calls it
 * with this fragment, and onDetach clears it.
 */
package com.misator.recipebook.ui.fragments.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AboutUsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AboutUsFragment extends Fragment {

    /**
     * Host activity stored in onAttach and cleared in onDetach, so it is only non-null between
     * those two calls.
     */
    private OnFragmentInteractionListener mListener;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment
     *
     * @return A new instance of fragment AboutUsFragment.
     */
    public static AboutUsFragment newInstance() {
        // No arguments bundle is set, so nothing needs restoring when the framework re-creates the
        // fragment.
        AboutUsFragment fragment = new AboutUsFragment();


        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach, so mListener is already set here; the host receives this fragment
        // instance.
        mListener.onFragmentInteraction(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the host early so that a host without the interface fails at attach time instead
        // of at the listener call in onActivityCreated.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View frag = inflater.inflate(R.layout.fragment_about, container, false);

        AppCompatTextView linkTextView = frag.findViewById(R.id.link);
        // Html.fromHtml turns the two anchors into clickable spans; both URLs get the same
        // language query value from PrefManager.
        linkTextView.setText(Html.fromHtml("Review our <a href=\"" +
                "https://appsite.example/terms-and-conditions/?appname=RecipeBook&ln=" + PrefManager.getUserLanguage(getContext()) + "\">Terms of Service</a>" +
                " and " + "<a href=\"" + "https://appsite.example/privacy-policy/?appname=RecipeBook&ln=" + PrefManager.getUserLanguage(getContext()) + "\">Privacy Policy</a>"));
        // Without a LinkMovementMethod the spans would be drawn but taps would not open the links.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());

        AnalyticsManager analyticsManager = new AnalyticsManager(getContext());
        // Sent each time the view is created, so coming back to this screen counts as another
        // view.
        analyticsManager.sendScreenView("About Us Fragment");

        ImageView imageFB = frag.findViewById(R.id.iv_about_facebook);
        // Each icon starts an ACTION_VIEW intent for its own fixed URL, which lets the system
        // choose the app that opens it.
        imageFB.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/sampleapp"))));

        ImageView imagePT = frag.findViewById(R.id.iv_about_pinterest);
        imagePT.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.pinterest.com/sampleapp"))));

        ImageView imageTW = frag.findViewById(R.id.iv_about_twitter);
        imageTW.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/sampleapp"))));

        ImageView imageGP = frag.findViewById(R.id.iv_about_google);
        imageGP.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://google.com/+sampleapp"))));

        ImageView imageTU = frag.findViewById(R.id.iv_about_tumblr);
        imageTU.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://sampleapp.tumblr.com"))));

        ImageView imageIN = frag.findViewById(R.id.iv_about_instagram);
        imageIN.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sampleapp"))));

        TextView version = (TextView) frag.findViewById(R.id.tv_about_version);

        // The version text is a literal here and is not read from the package info.
        version.setText("6.0.7.4");

        return frag;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached fragment from holding on to the activity.
        mListener = null;
    }

    /**
     * Implemented by the host activity, which is told when this fragment's activity has been
     * created.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Fragment fragment);
    }
}
