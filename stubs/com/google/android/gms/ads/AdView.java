// Stand-in for the AdMob SDK (ad services are not rebuilt here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A banner view: it serves no ad, but once loaded shows a plain box with the word "Ad" at its
 * size. Its state (new, loaded, paused, resumed, destroyed) tells which calls reached it.
 */
public class AdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String adUnitId;
    private AdSize adSize;
    private String state = "new";

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest adRequest) {
        state = "loaded";
        invalidate();
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }

    public void destroy() {
        state = "destroyed";
        invalidate();
    }

    public String getState() {
        return state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.getWidth() * density),
                adSize == null ? 0 : Math.round(adSize.getHeight() * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state.equals("new") || state.equals("destroyed")) {
            return;
        }
        paint.setColor(Color.rgb(255, 214, 102));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 2f);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}
