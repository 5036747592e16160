/*
 * Detail screen for one information entry. It reads every field from intent extras whose keys
 * match InformationNote's fields and fills in the title, date and first text. It then shows each
 * optional element only when its value is present: a first photo, a first link, an embedded
 * YouTube video, an HTML second text, a second photo, and a pay or donate button chosen by a code.
 * The same three checks mark a value as absent throughout: an empty string, "null" or "NULL".
 */
package com.telrevel.library;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class InformationDisplay extends AppCompatActivity{
    TextView TextView_title,TextView_PublisherDate,TextView_Link1,TextView_Link2,TextView_Link3,TextView_Link1Info,TextView_Link2Info,TextView_Link3Info,TextView_info1,TextView_info2;
    ImageView ImageView_photo1,ImageView_photo2;
    private String Title,info,info2,PublishedDate,ExpireDate,PhotoUrl,PhotoUri_Intent,PhotoUrl2,PhotoUri_Intent2,VedioUrl,ImportantLink1,ImportantLink2,ImportantLink3,ImportantLink4,Link1info,Link2info,Link3info;
    private int show,type;
    WebView webView;
    Button prceedtopay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_display);
        // The launcher must supply every key. PhotoUrl, ImportantLink1, ImportantLink2, info2,
        // PhotoUrl2 and ImportantLink4 have equals called on them, so a missing string extra
        // throws NullPointerException.
        Bundle extras= getIntent().getExtras();
        Title = extras.getString("Title");
        info = extras.getString("info");
        info2 = extras.getString("info2");
        PublishedDate = extras.getString("PublishedDate");
        ExpireDate = extras.getString("ExpireDate");
        PhotoUrl = extras.getString("PhotoUrl");
        PhotoUri_Intent = extras.getString("PhotoUri_Intent");
        PhotoUrl2 = extras.getString("PhotoUrl2");
        PhotoUri_Intent2 = extras.getString("PhotoUri_Intent2");
        VedioUrl = extras.getString("VedioUrl");
        Link1info=extras.getString("Link1info");
        Link2info=extras.getString("Link2info");
        Link3info=extras.getString("Link3info");
        ImportantLink1 = extras.getString("ImportantLink1");
        ImportantLink2 = extras.getString("ImportantLink2");
        ImportantLink3 = extras.getString("ImportantLink3");
        ImportantLink4 = extras.getString("ImportantLink4");
        // getInt returns 0 for a missing key; note that the type key is spelled "Type".
        show = extras.getInt("show");
        type = extras.getInt("Type");
        TextView_title =  findViewById(R.id.InfoDisp_title);
        TextView_PublisherDate =  findViewById(R.id.InfoDisp_PublishedDate);
        TextView_info1 = findViewById(R.id.InfoDisp_Info1);
        TextView_info2 = findViewById(R.id.InfoDisp_info2);
        TextView_Link1 =  findViewById(R.id.InfoDisp_link1);
        TextView_Link2 =  findViewById(R.id.InfoDisp_link2);
        TextView_Link3 =  findViewById(R.id.InfoDisp_link3);
        TextView_Link1Info = findViewById(R.id.InfoDisp_Link1info);
        TextView_Link2Info = findViewById(R.id.InfoDisp_Link2info);
        TextView_Link3Info = findViewById(R.id.InfoDisp_Link3info);
        ImageView_photo1 = findViewById(R.id.InfoDisp_photo);
        ImageView_photo2 = findViewById(R.id.InfoDisp_photo2);
        prceedtopay = findViewById(R.id.Donate_InformationDisplay);
        webView = findViewById(R.id.videoWebView);
        TextView_title.setText(Title);
        TextView_PublisherDate.setText(PublishedDate);
        TextView_info1.setText(info);

        // The match is case-sensitive. For example, "Null" fails all three checks and is handed to
        // Picasso as a URL.
        if((!PhotoUrl.equals("") && !(PhotoUrl.equals("null")) && !(PhotoUrl.equals("NULL"))) ){
             ImageView_photo1 .setVisibility(View.VISIBLE);
            Picasso.get().load(PhotoUrl).into(ImageView_photo1);
             ImageView_photo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap opens PhotoUri_Intent, a separate value from the displayed PhotoUrl.
                    // If no app handles the ACTION_VIEW intent, startActivity throws
                    // ActivityNotFoundException.
                    Intent uri_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PhotoUri_Intent));
                    startActivity(uri_intent);
                }
            });

        }
        if((!ImportantLink1.equals("") && !(ImportantLink1.equals("null")) && !(ImportantLink1.equals("NULL")) ) )
        {
            TextView_Link1Info.setVisibility(View.VISIBLE);
             TextView_Link1 .setVisibility(View.VISIBLE);
            TextView_Link1Info.setText(Link1info);
             // htmlEncode escapes the link before it is wrapped in <u>, so it shows as underlined
             // literal text rather than markup. For example, a&b becomes a&amp;b and displays as
             // a&b.
             TextView_Link1 .setText(Html.fromHtml("<u>"+TextUtils.htmlEncode(ImportantLink1)+"</u>"));
             TextView_Link1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click uses the raw, unescaped link.
                    Intent uri_intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(ImportantLink1));
                    startActivity(uri_intent1);
                }
            });
        }
        // ImportantLink2 holds a YouTube video id, not a full URL; it is appended to the embed
        // path.
        if((!ImportantLink2.equals("") && !(ImportantLink2.equals("null")) && !(ImportantLink2.equals("NULL")) ) )
        {
            // Embeds the YouTube video with the given ID
            String videoScript ="<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/"+TextUtils.htmlEncode(ImportantLink2)+"\" frameborder=\"0\" allowfullscreen></iframe>";
            webView.setVisibility(View.VISIBLE);
            // The embedded player needs JavaScript.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new MyWebViewClient());
            webView.loadData(videoScript,"text/html","utf-8");
        }

        if(!(info2.equals("")) && !((info2.equals("null"))) && !((info2.equals("NULL")))){
             TextView_info2 .setVisibility(View.VISIBLE);
             // Unlike info, info2 is parsed as HTML, and LinkMovementMethod makes its anchor tags
             // tappable.
             TextView_info2.setText(Html.fromHtml(info2));
             TextView_info2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if((!PhotoUrl2.equals("") && !(PhotoUrl2.equals("null")) && !(PhotoUrl2.equals("NULL"))) ){
             ImageView_photo2 .setVisibility(View.VISIBLE);
           Picasso.get().load(PhotoUrl2).into(ImageView_photo2);
             ImageView_photo2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent uri_intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(PhotoUri_Intent2));
                    startActivity(uri_intent2);
                }
            });
        }
        // ImportantLink4 is an exact code. "01" opens payment_info with no extras, "02" opens
        // razropaydonate, and any other value leaves the button without a listener or a visibility
        // change.
        if (ImportantLink4.equals("01")) {
            prceedtopay.setVisibility(View.VISIBLE);
            prceedtopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), payment_info.class);
                    startActivity(i);
                }
            });
        } else if (ImportantLink4.equals("02")) {
            prceedtopay.setVisibility(View.VISIBLE);
            prceedtopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), razropaydonate.class);
                    // For "02", ImportantLink3 and Link3info are reused as the amount and
                    // description instead of as a third link.
                    i.putExtra("AMOUNT", ImportantLink3);
                    i.putExtra("DESCRIPTION", Link3info);
                    startActivity(i);
                }
            });
        }
    }
    /**
     * shouldOverrideUrlLoading loads each navigation inside the same WebView and returns true so
     * it is not handed to another app. The other two overrides only call super.
     */
    private class MyWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    }

}
