/*
 * Reads its data from the hosting OrderProActivity, which onAttach captures by cast, so the
 * fragment works only inside that activity. onCreateView inflates the layout, caches the views in
 * ScreenHolder, fills the list through CTEListAdapter and sets a click handler that points the
 * shared WebView at the chosen package. The back button hands control back to the activity, and
 * getCTEWebView gives callers the same WebView, which only exists once onCreateView has run.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity;
import com.rendatix.driverapp.legacy.adapter.CTEListAdapter;
import com.rendatix.driverapp.legacy.model.Package;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Lists the packages with a CTE and loads the selected one's PDF URL in a WebView on the same
 * screen; a document the WebView cannot render is opened in another app.
 */
public class OrderCTEProFragment extends Fragment {
    private static final String TAG = "OrderCTEProFragment";

    private OrderProActivity activity;
    private ScreenHolder holder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the fragment is attached to any other activity.
        this.activity = (OrderProActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_cte, container, false);

        holder = new ScreenHolder(rootView);

        // The activity supplies the packages; an empty list shows the empty-view message set
        // below.
        ArrayList<Package> ctes = activity.getPackagesWithCTE();

        final CTEListAdapter cteListAdapter = new CTEListAdapter(activity, R.id.cte_list, R.id.cte_list_title, ctes);

        holder.cteList.setAdapter(cteListAdapter);
        holder.cteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The clicked position indexes the adapter's own item list, so the package
                    // matches the row the user tapped.
                    Package pack = cteListAdapter.getItems().get(i);
                    // Setting any WebViewClient keeps link navigation inside this WebView instead
                    // of handing it to a browser.
                    holder.cteWebview.setWebViewClient(new WebViewClient());
                    // URLs the WebView treats as downloads are passed to another app through
                    // ACTION_VIEW; with no app able to open them, the ActivityNotFoundException is
                    // caught and logged.
                    holder.cteWebview.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    });
                    holder.cteWebview.loadUrl(pack.getCtePdfUrl());

                    // Shown only after a load has started; nothing here hides it again, so later
                    // taps reuse the visible WebView.
                    holder.cteWebview.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });

        // The message replaces the list whenever the adapter has no rows.
        holder.cteList.setEmptyView(holder.noCTEsMessage);

        holder.buttonBackFromCte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.backFromCTEFragment();
            }
        });

        return rootView;
    }

    /**
     * Before onCreateView runs, holder is null and this call throws NullPointerException.
     */
    public WebView getCTEWebView() {
        return holder.cteWebview;
    }

    /**
     * Looks up each view once per inflated layout so the click handlers and getCTEWebView share
     * the same instances.
     */
    private class ScreenHolder {
        private ListView cteList;
        private RelativeLayout buttonBackFromCte;
        private TextView cteListTitle;
        private TextView noCTEsMessage;
        private WebView cteWebview;

        public ScreenHolder(View v) {
            cteList = (ListView) v.findViewById(R.id.cte_list);
            buttonBackFromCte = (RelativeLayout) v.findViewById(R.id.button_back_from_cte);
            cteListTitle = (TextView) v.findViewById(R.id.cte_list_title);
            noCTEsMessage = (TextView) v.findViewById(R.id.no_ctes_message);
            cteWebview = (WebView) v.findViewById(R.id.cte_webview);
        }
    }
}
