/*
 * Builds Android ad banner views entirely in code, in two families. BannerRenderer subclasses turn
 * an AdRenderContext (ad data, a title string, an l color set and a pixel size) into a view.
 * TextStyle implementations turn a TextRenderContext (headline, body, click listener) into one.
 * Each builder first gets a ScaledDims factor from the target size through fitScale, then sizes
 * margins, text and custom drawables with it. The single-row renderers share createBannerRow, the
 * text styles share applyButtonStyle and wrapWithExpandable, and the static tables with
 * pickRandomIndex and rendererForIndex choose among the variants.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;

import app.ads.model.AdData;

import com.appbrain.k.a_2;
import com.appbrain.core.BannerTextView;
import com.appbrain.core.Callback;
import com.appbrain.core.DisplayUtil;
import com.appbrain.core.ImageLoader;
import com.appbrain.core.PlatformHelper;
import com.appbrain.core.RandomUtil;
import com.appbrain.graphics.BorderDrawables;
import com.appbrain.graphics.PathBackgroundDrawable;

import org.fourthline.cling.c.l;

import java.util.ArrayList;
import java.util.Arrays;

public final class BannerLayouts {
    /**
     * Each entry passes eight ints to l. The builders read them back as fields a to h: a and b are
     * the ends of vertical background gradients, c colors headline and title text, g colors button
     * text and icons, d, e and f (or a darkened e) go to BorderDrawables.create, and h fills the
     * pill style's arc.
     */
    public static final l[] COLOR_SCHEMES = {new l(-12303292, -15658735, -1118482, -12207149, -12736838, -1, -1, -10967038), new l(-1, -1118482, -13421773, -12207149, -12736838, -1, -1, -10967038), new l(-2565928, -2565928, -13421773, -10967038, -10967038, -1, -1, -10967038), new l(-13224394, -13224394, -1, -16738603, -16738603, 0, -1, -37373), new l(-16738603, -16738603, -1, -2796288, -2796288, -1, -1, -10967038), new l(-1, -1, -16777216, -10967038, -10967038, -1, -1, -37373), new l(-34304, -2135038, -1, -2031540, -2031540, -1, -1, -13824), new l(-5869824, -4223184, -1, -22016, -22016, -1, -1, -12173), new l(-5895168, -4244944, -1, -60672, -60672, -1, -1, -4105646), new l(-16744682, -14314952, -1, -15897058, -15897058, -1, -1, -13049514), new l(-15252318, -13876104, -1, -16308633, -16308633, -1, -1, -10057779), new l(-12384921, -10868616, -1, -9695070, -9695070, -1, -1, -6004531), new l(-1710619, -3618873, -12435134, -1, -1, -1, -12435134, -3223858), new l(-1, -1, -12435134, -856091, -856091, -4609383, -12435134, -1645868)};
    /**
     * The RoundedTextStyle arguments are, in order: the typeface, the body's share of row width,
     * the float passed through scaleFloat and the dp value passed through scaleToPixels when
     * building the body's border.
     */
    public static final TextStyle[] TEXT_STYLES = {new RoundedTextStyle(Typeface.DEFAULT, 0.33333334f, 1.0f, 1.0f), new RoundedTextStyle(Typeface.SERIF, 0.3f, 0.5f, 1.5f), new OutlineTextStyle(), new PillTextStyle()};
    public static final TextStyle PLAIN_TEXT_STYLE = new PlainTextStyle();
    /**
     * Must stay sorted ascending, because isExcluded looks indices up with Arrays.binarySearch.
     */
    private static final int[] EXCLUDED_INDICES = {3};
    /**
     * ImageTextRenderer passes true to the base constructor, so isFullWidth reports true for this
     * default.
     */
    public static final BannerRenderer DEFAULT_RENDERER = new ImageTextRenderer();
    /** The layout and gravity modes that BannerConfig.Builder's setLayout and setGravity accept. */
    static final int[] WIDTH_MODES = {0, 1, 2, 3};
    static final int[] HEIGHT_MODES = {0, 1, 2};

    /**
     * Gathers the candidate indices 0 to 3, drops those listed in EXCLUDED_INDICES unless
     * includeExcluded is true, and uses RandomUtil.randomInt of the list size as the list
     * position. With the current table the pool is 0, 1, 2, or 0 to 3 when excluded indices are
     * included, matching the cases of rendererForIndex.
     */
    public static int pickRandomIndex(boolean includeExcluded) {
        ArrayList arrayList = new ArrayList();
        // The bound 4 is written out literally and must track the number of cases in
        // rendererForIndex.
        for (int i = 0; i < 4; i++) {
            if (includeExcluded || !isExcluded(i)) {
                arrayList.add(Integer.valueOf(i));
            }
        }
        return ((Integer) arrayList.get(RandomUtil.randomInt(arrayList.size()))).intValue();
    }

    /**
     * binarySearch returns a negative insertion point when i is absent, so only a hit gives a
     * value of zero or more.
     */
    public static boolean isExcluded(int i) {
        return Arrays.binarySearch(EXCLUDED_INDICES, i) >= 0;
    }

    /**
     * Every call creates a new renderer. Any index outside 0 to 3 throws IllegalStateException,
     * and every value pickRandomIndex can return falls inside that range.
     */
    public static BannerRenderer rendererForIndex(int i) {
        switch (i) {
            case 0:
                return new GradientBannerRenderer();
            case 1:
                return new ArrowBannerRenderer();
            case 2:
                return new IconBannerRenderer();
            case 3:
                return new ImageOnlyRenderer();
            default:
                throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: " + i);
        }
    }

    /**
     * Traces a seven-point outline in a 38 by 38 unit space. A stem from x 14 to 23 runs down to y
     * 19, then a wider head from x 9 to 29 meets at the point (19, 30), so the arrow points down.
     * PathShape scales these units to whatever bounds the drawable gets; the 48 scaled dp only
     * sets the intrinsic size.
     */
    static ShapeDrawable createDownArrowIcon(int color, final ScaledDims dims) {
        Path path = new Path();
        path.moveTo(14.0f, 7.0f);
        path.lineTo(23.0f, 7.0f);
        path.lineTo(23.0f, 19.0f);
        path.lineTo(29.0f, 19.0f);
        path.lineTo(19.0f, 30.0f);
        path.lineTo(9.0f, 19.0f);
        path.lineTo(14.0f, 19.0f);
        path.close();
        ShapeDrawable shapeDrawable = new ShapeDrawable(new PathShape(path, 38.0f, 38.0f));
        shapeDrawable.setIntrinsicHeight(dims.scaleToPixels(48.0f));
        shapeDrawable.setIntrinsicWidth(dims.scaleToPixels(48.0f));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    // Opaque color with each channel reduced to two thirds.
    static int darken(int color) {
        // Example: 0xFF903000 has red 0x90 (144), which becomes 0x60 (96), and green 0x30 (48),
        // which becomes 0x20 (32). Blue stays 0 and alpha is forced to 0xFF, giving 0xFF602000.
        // Shifting left before dividing and masking afterward keeps each channel's result inside
        // its own byte.
        return 0xff000000 | ((color & 0xff0000) << 1) / 3 & 0xff0000 | ((color & 0xff00) << 1) / 3 & 0xff00
                | ((color & 0xff) << 1) / 3 & 0xff;
    }

    /**
     * Returns a LayerDrawable: a gradient from colors a to b with a broad stroked V over it. All
     * pixel sizes are computed here, before the anonymous Drawable is created, so the drawable
     * only copies plain ints.
     */
    static Drawable createArrowIcon(final int width, final ScaledDims dims, final l colorScheme) {
        int arrowWidthPx = dims.scaleToPixels(40.0f);
        int tipXPx = width / 2;
        int tipYPx = -dims.scaleToPixels(7.0f);
        int arrowHeightPx = dims.scaleToPixels(40.0f);
        int rightXPx = width;
        int offsetYPx = dims.scaleToPixels(33.0f);
        // The stroke is arrowWidth pixels thick, so each V is a wide band rather than a thin line.
        // Its end points lie arrowWidth beyond 0 and width, and arrowHeight above the top, so the
        // arms run off the drawable's edges.
        Drawable arrow = new Drawable() {
            private l strokeColorHolder;
            private int arrowWidth;
            private int arrowHeight;
            private int tipX;
            private int tipY;
            private int rightX;
            private int offsetY;
            private final Path outlinePath = new Path();
            private final Path fillPath = new Path();
            private final Paint strokePaint = new Paint();

            {
                this.strokeColorHolder = colorScheme;
                this.arrowWidth = arrowWidthPx;
                this.arrowHeight = arrowHeightPx;
                this.tipX = tipXPx;
                this.tipY = tipYPx;
                this.rightX = rightXPx;
                this.offsetY = offsetYPx;
                this.strokePaint.setColor(this.strokeColorHolder.d);
                this.strokePaint.setStrokeWidth(this.arrowWidth);
                this.strokePaint.setStrokeJoin(Paint.Join.MITER);
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.strokePaint.setAntiAlias(true);
                // The tip sits at (width / 2, -7 scaled dp), above the bounds. The ends are higher
                // still, at -arrowHeight, so the V opens upward and half of the centred band
                // reaches down across the top edge near the tip.
                this.outlinePath.moveTo(-this.arrowWidth, -this.arrowHeight);
                this.outlinePath.lineTo(this.tipX, this.tipY);
                this.outlinePath.lineTo(this.rightX + this.arrowWidth, -this.arrowHeight);
            }

            // Alpha and color-filter requests are ignored here; strokePaint keeps the color d it
            // was given at construction.
            @Override // android.graphics.drawable.Drawable
            public final void setAlpha(int alpha) {
            }

            @Override // android.graphics.drawable.Drawable
            public final void setColorFilter(ColorFilter colorFilter) {
            }

            @Override // android.graphics.drawable.Drawable
            public final int getOpacity() {
                // 0 is PixelFormat.UNKNOWN.
                return 0;
            }

            @Override // android.graphics.drawable.Drawable
            protected final void onBoundsChange(Rect rect) {
                super.onBoundsChange(rect);
                // Path.offset with a destination writes the shifted copy into fillPath and leaves
                // outlinePath untouched, so repeated bound changes always shift from the same
                // original. Example: with height 300 px, 33 dp = 66 px, 7 dp = 14 px and 40 dp =
                // 80 px, the copy's tip lands at 352 px, below the 300 px bottom, while its ends
                // sit at 286 px, so a second band shows along the bottom edge.
                this.outlinePath.offset(0.0f, rect.height() + this.offsetY, this.fillPath);
            }

            @Override // android.graphics.drawable.Drawable
            public final void draw(Canvas canvas) {
                // Both paths use the stroking strokePaint, so fillPath is outlined like the first
                // V, not filled.
                canvas.drawPath(this.outlinePath, this.strokePaint);
                canvas.drawPath(this.fillPath, this.strokePaint);
            }
        };
        // LayerDrawable draws layers in array order, so the gradient is painted first and the V
        // lies on top of it.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colorScheme.a, colorScheme.b});
        return new LayerDrawable(new Drawable[]{gradientDrawable, arrow});
    }

    /**
     * Base class for the ad-view builders. The fullWidth flag is fixed at construction and read by
     * package code through isFullWidth.
     */
    public static abstract class BannerRenderer {
        private final boolean fullWidth;

        protected abstract View createView(Context context, AdRenderContext adRenderContext);

        /**
         * Defaults fullWidth to false; only ImageTextRenderer and IconBannerRenderer pass true.
         */
        protected BannerRenderer() {
            this(false);
        }

        protected BannerRenderer(boolean fullWidth) {
            this.fullWidth = fullWidth;
        }

        final boolean isFullWidth() {
            return this.fullWidth;
        }
    }

    /**
     * Holds one multiplier, normally from fitScale, that is applied to design-time sizes before
     * any unit conversion.
     */
    public static final class ScaledDims {
        private float density;

        public ScaledDims(float f) {
            this.density = f;
        }

        /**
         * Plain product with no DisplayUtil conversion. Callers pass it to TextView.setTextSize,
         * whose default unit is scaled pixels, so the platform applies its own density there.
         */
        public final float scale(float f) {
            return this.density * f;
        }

        /**
         * Multiplies first, then converts through DisplayUtil.dpToPx to whole pixels. Margins,
         * paddings and layout sizes use this.
         */
        public final int scaleToPixels(float f) {
            return DisplayUtil.dpToPx(this.density * f);
        }

        /**
         * Like scaleToPixels, but keeps the fraction; stroke widths and path coordinates use this.
         */
        public final float scaleFloat(float f) {
            return DisplayUtil.dpToPxFloat(this.density * f);
        }
    }

    /**
     * Holds the pixel size and the l color set that every builder reads. All three fields are
     * final and set once by the constructor.
     */
    public static abstract class BaseRenderContext {
        public final l colors;
        public final int height;
        public final int width;

        protected BaseRenderContext(int width, int height, l colors) {
            this.width = width;
            this.height = height;
            this.colors = colors;
        }

        /**
         * Picks the largest factor that lets a baseWidth by baseHeight design fit inside width by
         * height, by taking the smaller of the two axis ratios. Example: if dpToPxFloat gives 640
         * for 320 and 100 for 50, a 960 by 100 px area gives min(1.5, 1.0) = 1.0, so the height
         * limits the scale.
         */
        public final ScaledDims fitScale(int baseWidth, int baseHeight) {
            float min = Math.min(this.width / DisplayUtil.dpToPxFloat(baseWidth), this.height / DisplayUtil.dpToPxFloat(baseHeight));
            // A zero width or height makes the ratio 0. Falling back to 1.0 keeps every derived
            // size from collapsing to nothing.
            if (min == 0.0f) {
                min = 1.0f;
            }
            return new ScaledDims(min);
        }
    }

    /**
     * Input for BannerRenderer.createView. The ad supplies the image URL, title, body and click
     * listener. The separate title field is what ImageOnlyRenderer passes to ImageLoader as its
     * image source.
     */
    public static final class AdRenderContext extends BaseRenderContext {
        public final AdData ad;
        public final String title;

        protected AdRenderContext(AdData ad, String title, l colors, int width, int height) {
            super(width, height, colors);
            this.ad = ad;
            this.title = title;
        }
    }

    /**
     * Input for TextStyle.createView. The headline goes to the label, the body becomes the button
     * text through applyButtonStyle, and the clickListener is attached to that button.
     */
    public static final class TextRenderContext extends BaseRenderContext {
        public final View.OnClickListener clickListener;
        public final String body;
        public final String headline;

        public TextRenderContext(String headline, String body, l colorScheme, int width, int height, View.OnClickListener clickListener) {
            super(width, height, colorScheme);
            this.headline = headline;
            this.body = body;
            this.clickListener = clickListener;
        }
    }

    /**
     * Every implementation in this class returns the RelativeLayout built by wrapWithExpandable,
     * so a tap on its row can overlay the body button.
     */
    public interface TextStyle {
        View createView(Context context, TextRenderContext textRenderContext);
    }

    /**
     * Vertical layout for a tall slot, fitted to a 100 by 200 design. The icon is on top, the
     * title in the middle takes the spare height, and a 60-scaled-dp strip at the bottom holds the
     * click button.
     */
    static final class ImageTextRenderer extends BannerRenderer {
        public ImageTextRenderer() {
            super(true);
        }

        @Override // com.appbrain.ads.BannerLayouts.BannerRenderer
        protected final View createView(Context context, AdRenderContext adRenderContext) {
            ScaledDims scaledDims = adRenderContext.fitScale(100, 200);
            int scaleToPixels = scaledDims.scaleToPixels(4.0f);
            int scaleToPixels2 = scaledDims.scaleToPixels(8.0f);
            ImageView imageView = new ImageView(context);
            ImageLoader.getInstance().setImage(imageView, adRenderContext.ad.imageUrl);
            // The icon edge is the smallest of a third of the height, half the width and 50 dp.
            // Example: a 200 by 400 px slot with 50 dp = 100 px gives min(133, 100, 100) = 100 px.
            int min = Math.min(adRenderContext.height / 3, Math.min(adRenderContext.width / 2, DisplayUtil.dpToPx(50.0f)));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(min, min);
            layoutParams.bottomMargin = scaledDims.scaleToPixels(16.0f);
            layoutParams.leftMargin = scaleToPixels;
            layoutParams.rightMargin = scaleToPixels;
            layoutParams.topMargin = scaleToPixels;
            BannerTextView bannerTextView = new BannerTextView(context);
            bannerTextView.setText(adRenderContext.ad.title);
            // Slots 90 dp wide or narrower allow one more title line.
            if (adRenderContext.width > DisplayUtil.dpToPx(90.0f)) {
                bannerTextView.setMaxLines(4);
            } else {
                bannerTextView.setMaxLines(5);
            }
            bannerTextView.setTypeface(Typeface.SANS_SERIF);
            bannerTextView.setTextSize(scaledDims.scale(16.0f));
            bannerTextView.setTextColor(adRenderContext.colors.c);
            bannerTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.leftMargin = scaleToPixels;
            layoutParams2.rightMargin = scaleToPixels;
            layoutParams2.bottomMargin = scaleToPixels2;
            // Weight 1 lets the title take whatever vertical space the icon and the button strip
            // leave.
            layoutParams2.weight = 1.0f;
            l colors = adRenderContext.colors;
            int scaleToPixels3 = scaledDims.scaleToPixels(8.0f);
            ImageView imageView2 = new ImageView(context);
            imageView2.setImageDrawable(BannerLayouts.createTriangleIcon(colors.g, scaledDims));
            imageView2.setPadding(scaleToPixels3, scaleToPixels3, scaleToPixels3, scaleToPixels3);
            // The button background combines d, e and a two-thirds darkened e; its icon is the
            // triangle shape in color g.
            PlatformHelper.getInstance().setBackground(imageView2, BorderDrawables.create(colors.d, colors.e, BannerLayouts.darken(colors.e), scaledDims.scaleToPixels(1.0f), 0.0f));
            // Only this button forwards taps to the ad's click listener. Taps elsewhere on the
            // layout reach the toggle set up by attachToggleListener below.
            imageView2.setOnClickListener(adRenderContext.ad.clickListener);
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // 80 is Gravity.BOTTOM.
            layoutParams3.gravity = 80;
            layoutParams3.setMargins(scaleToPixels, scaleToPixels2, scaleToPixels, scaleToPixels);
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.addView(imageView2, layoutParams3);
            // -1 is MATCH_PARENT: the strip spans the full width and is 60 scaled dp tall.
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, scaledDims.scaleToPixels(60.0f));
            layoutParams4.gravity = 80;
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{adRenderContext.colors.a, adRenderContext.colors.b});
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            PlatformHelper.getInstance().setBackground(linearLayout, gradientDrawable);
            linearLayout.addView(imageView, layoutParams);
            linearLayout.addView(bannerTextView, layoutParams2);
            linearLayout.addView(frameLayout, layoutParams4);
            // Must run after imageView2 has received its FrameLayout params through addView,
            // because attachToggleListener reads those margins and captures them.
            BannerLayouts.attachToggleListener(imageView2, linearLayout);
            return linearLayout;
        }
    }

    /**
     * Portrait style fitted to a 100 by 200 design: a headline above a bordered body button, laid
     * over the double-V background from createArrowIcon.
     */
    static final class PlainTextStyle implements TextStyle {
        /**
         * Applied to both the visible body and its detached twin, so the overlay that
         * wrapWithExpandable shows matches the button it covers.
         */
        private static void styleText(TextView view, TextRenderContext style, ScaledDims dims) {
            Drawable background = BorderDrawables.create(style.colors.d, style.colors.e, style.colors.f, dims.scaleToPixels(2.0f), 0.0f);
            PlatformHelper.getInstance().setBackground(view, background);
            BannerLayouts.applyButtonStyle(view, style);
            view.setTextSize(dims.scale(13.0f));
            int scaleToPixels = dims.scaleToPixels(4.0f);
            int scaleToPixels2 = dims.scaleToPixels(8.0f);
            view.setPadding(scaleToPixels, scaleToPixels2, scaleToPixels, scaleToPixels2);
        }

        private PlainTextStyle() {
        }

        @Override // com.appbrain.ads.BannerLayouts.TextStyle
        public final View createView(Context context, TextRenderContext style) {
            ScaledDims dims = style.fitScale(100, 200);
            int scaleToPixels = dims.scaleToPixels(4.0f);
            BannerTextView headlineView = new BannerTextView(context);
            headlineView.setText(style.headline);
            if (style.width > DisplayUtil.dpToPx(90.0f)) {
                headlineView.setMaxLines(4);
            } else {
                headlineView.setMaxLines(5);
            }
            headlineView.setTypeface(Typeface.SANS_SERIF);
            headlineView.setTextSize(dims.scale(16.0f));
            headlineView.setTextColor(style.colors.c);
            headlineView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams headlineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            headlineParams.leftMargin = scaleToPixels;
            headlineParams.rightMargin = scaleToPixels;
            headlineParams.bottomMargin = dims.scaleToPixels(20.0f);
            BannerTextView bodyView = new BannerTextView(context);
            // expandedBody is not added to the layout here; wrapWithExpandable adds it over
            // bodyView on a tap and removes it afterwards.
            TextView expandedBody = new TextView(context);
            styleText(bodyView, style, dims);
            styleText(expandedBody, style, dims);
            expandedBody.setMaxLines(3);
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 17 is Gravity.CENTER.
            bodyParams.gravity = 17;
            bodyParams.leftMargin = scaleToPixels;
            bodyParams.rightMargin = scaleToPixels;
            // The arrow background is built for style.width, the pixel width the layout is given
            // through the context.
            Drawable arrowBackground = BannerLayouts.createArrowIcon(style.width, dims, style.colors);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            PlatformHelper.getInstance().setBackground(layout, arrowBackground);
            layout.addView(headlineView, headlineParams);
            layout.addView(bodyView, bodyParams);
            return wrapWithExpandable(layout, bodyView, expandedBody);
        }
    }

    /**
     * Horizontal style fitted to a 320 by 50 design. A chevron comes in from each side over the
     * gradient background, next to a headline and an outlined, shadowed body button.
     */
    static final class OutlineTextStyle implements TextStyle {
        /**
         * padding is the caller's inner padding. The background is inset by 4 scaled dp, so the
         * text padding adds the same 4 dp to keep the text inside the visible border.
         */
        private static void styleText(TextView view, TextRenderContext style, ScaledDims dims, int padding) {
            float scaleFloat = dims.scaleFloat(0.5f);
            int scaleToPixels = dims.scaleToPixels(4.0f);
            int totalPadding = padding + scaleToPixels;
            Drawable strokeDrawable = BorderDrawables.create(style.colors.d, style.colors.e, style.colors.f, dims.scaleToPixels(1.4f), scaleFloat);
            PaintDrawable paintDrawable = new PaintDrawable();
            // An OUTER blur paints only outside the shape, so it gives a soft edge around the
            // inset rectangle, beneath the border layer.
            paintDrawable.getPaint().setMaskFilter(new BlurMaskFilter(scaleToPixels, BlurMaskFilter.Blur.OUTER));
            paintDrawable.getPaint().setColor(Integer.MIN_VALUE);
            InsetDrawable insetDrawable = new InsetDrawable(new LayerDrawable(new Drawable[]{paintDrawable, strokeDrawable}), scaleToPixels);
            PlatformHelper.getInstance().setBackground(view, insetDrawable);
            BannerLayouts.applyButtonStyle(view, style);
            view.setTextSize(dims.scale(13.0f));
            view.setPadding(totalPadding, totalPadding, totalPadding, totalPadding);
            view.setMinHeight(dims.scaleToPixels(40.0f));
        }

        private OutlineTextStyle() {
        }

        @Override // com.appbrain.ads.BannerLayouts.TextStyle
        public final View createView(Context context, final TextRenderContext style) {
            ScaledDims dims = style.fitScale(320, 50);
            int scaleToPixels = dims.scaleToPixels(4.0f);
            final int scaleToPixels2 = dims.scaleToPixels(10.0f);
            final int halfHeight = style.height / 2;
            final int scaleToPixels3 = dims.scaleToPixels(16.0f);
            // Example: with 16 dp = 32 px and a height of 100 px, chevronSize = 64 + 50 = 114 px.
            // Each arm then runs well past the top and bottom of the row.
            final int chevronSize = (scaleToPixels3 << 1) + style.height / 2;
            BannerTextView headlineView = new BannerTextView(context);
            headlineView.setMaxLines(2);
            headlineView.setText(style.headline);
            headlineView.setTextSize(dims.scale(13.0f));
            headlineView.setTextColor(style.colors.c);
            headlineView.setTypeface(Typeface.SERIF);
            headlineView.setGravity(Gravity.CENTER_VERTICAL);
            // Width 0 with weight 2 here, and weight 1 on the body, splits the free width two to
            // one. Height -1 is MATCH_PARENT.
            LinearLayout.LayoutParams headlineParams = new LinearLayout.LayoutParams(0, -1);
            headlineParams.weight = 2.0f;
            // The margins of 10 dp plus 16 dp on the headline's left and the body's right keep
            // text off the chevron strokes, which are 16 scaled dp thick.
            headlineParams.leftMargin = scaleToPixels2 + scaleToPixels3;
            headlineParams.rightMargin = scaleToPixels;
            BannerTextView bodyView = new BannerTextView(context);
            TextView expandedBody = new TextView(context);
            styleText(bodyView, style, dims, scaleToPixels);
            styleText(expandedBody, style, dims, scaleToPixels);
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(0, -2);
            bodyParams.weight = 1.0f;
            bodyParams.gravity = 16;
            bodyParams.rightMargin = scaleToPixels2 + scaleToPixels3;
            // Chevron on the left edge, mirrored copy shifted by the bounds width.
            Drawable chevron = new Drawable() {
                private final Path leftPath = new Path();
                private final Path rightPath = new Path();
                private final Paint strokePaint = new Paint();

                {
                    this.strokePaint.setColor(style.colors.d);
                    this.strokePaint.setStrokeWidth(scaleToPixels3);
                    this.strokePaint.setStrokeJoin(Paint.Join.MITER);
                    this.strokePaint.setStyle(Paint.Style.STROKE);
                    // The left chevron points right. Its tip is 10 scaled dp in from the left edge
                    // at mid-height, and its arms reach chevronSize up and down. It is stroked in
                    // color d.
                    this.leftPath.moveTo(scaleToPixels2 - chevronSize, halfHeight - chevronSize);
                    this.leftPath.lineTo(scaleToPixels2, halfHeight);
                    this.leftPath.lineTo(scaleToPixels2 - chevronSize, halfHeight + chevronSize);
                }

                @Override // android.graphics.drawable.Drawable
                public final void draw(Canvas canvas) {
                    canvas.drawPath(this.leftPath, this.strokePaint);
                    canvas.drawPath(this.rightPath, this.strokePaint);
                }

                @Override // android.graphics.drawable.Drawable
                public final int getOpacity() {
                    return 0;
                }

                @Override // android.graphics.drawable.Drawable
                protected final void onBoundsChange(Rect rect) {
                    super.onBoundsChange(rect);
                    // As in createArrowIcon, offset writes into rightPath from the untouched
                    // leftPath. The copy's tip lands 10 dp past the right edge, so only its arms
                    // show there.
                    this.leftPath.offset(rect.width(), 0.0f, this.rightPath);
                }

                @Override // android.graphics.drawable.Drawable
                public final void setAlpha(int alpha) {
                }

                @Override // android.graphics.drawable.Drawable
                public final void setColorFilter(ColorFilter colorFilter) {
                }
            };
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{style.colors.a, style.colors.b});
            // The gradient is drawn first and the chevrons on top of it.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradient, chevron});
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            PlatformHelper.getInstance().setBackground(layout, layerDrawable);
            layout.setPadding(0, scaleToPixels, 0, scaleToPixels);
            layout.addView(headlineView, headlineParams);
            layout.addView(bodyView, bodyParams);
            return wrapWithExpandable(layout, bodyView, expandedBody);
        }
    }

    /**
     * Stacked style fitted to a 320 by 50 design: a one-line headline over a body button with a
     * minimum width, centred on a gradient with a curved band across its lower part.
     */
    static final class PillTextStyle implements TextStyle {
        private static void styleText(TextView view, TextRenderContext style, ScaledDims dims) {
            Drawable background = BorderDrawables.create(style.colors.d, style.colors.e, style.colors.f, dims.scaleToPixels(1.0f), dims.scaleFloat(0.5f));
            PlatformHelper.getInstance().setBackground(view, background);
            BannerLayouts.applyButtonStyle(view, style);
            view.setTextSize(dims.scale(12.0f));
            view.setPadding(dims.scaleToPixels(8.0f), dims.scaleToPixels(4.0f), dims.scaleToPixels(8.0f), dims.scaleToPixels(4.0f));
            view.setMinWidth(dims.scaleToPixels(96.0f));
        }

        private PillTextStyle() {
        }

        @Override // com.appbrain.ads.BannerLayouts.TextStyle
        public final View createView(Context context, final TextRenderContext style) {
            int bottomColor;
            final ScaledDims dims = style.fitScale(320, 50);
            int scaleToPixels = dims.scaleToPixels(2.0f);
            int scaleToPixels2 = dims.scaleToPixels(4.0f);
            int scaleToPixels3 = dims.scaleToPixels(80.0f);
            // The vertical padding centres an 80-scaled-dp block. Example: a height of 200 px with
            // 80 dp = 160 px gives 20 px, while a height of 100 px gives -30, which is raised to
            // the 4-dp floor.
            int verticalPadding = (style.height - scaleToPixels3) / 2;
            if (verticalPadding <= scaleToPixels2) {
                verticalPadding = scaleToPixels2;
            }
            BannerTextView headlineView = new BannerTextView(context);
            headlineView.setMaxLines(1);
            headlineView.setText(style.headline);
            headlineView.setTextSize(dims.scale(13.0f));
            headlineView.setTextColor(style.colors.c);
            headlineView.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams headlineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            headlineParams.bottomMargin = scaleToPixels;
            BannerTextView bodyView = new BannerTextView(context);
            TextView expandedBody = new TextView(context);
            styleText(bodyView, style, dims);
            styleText(expandedBody, style, dims);
            // -2 is WRAP_CONTENT. A height of 0 with weight 1 gives the body the height left under
            // the headline. Gravity 1 is CENTER_HORIZONTAL.
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(-2, 0);
            bodyParams.weight = 1.0f;
            bodyParams.gravity = 1;
            int endColor = style.colors.b;
            // When the two ends are equal, each channel is scaled instead. Example: a channel of
            // 200 becomes 0.95 × 200 = 190, and the ~0xffffff mask keeps the original alpha bits.
            if (endColor != style.colors.a) {
                bottomColor = endColor;
            } else {
                // Same color at both ends: darken each channel by 5% for a visible gradient.
                bottomColor = style.colors.a & ~0xffffff | (int) (0.95d * (style.colors.a & 0xff0000)) & 0xff0000
                        | (int) (0.95d * (style.colors.a & 0xff00)) & 0xff00 | (int) (0.95d * (style.colors.a & 0xff)) & 0xff;
            }
            // PathBackgroundDrawable gets the top color a and the computed bottom color. This
            // subclass draws a filled arc path in color h after the base drawing.
            PathBackgroundDrawable capsuleBackground = new PathBackgroundDrawable(style.colors.a, bottomColor) {
                private final Paint arcPaint;
                private Path arcPath;

                {
                    // Paint flag 1 is ANTI_ALIAS_FLAG.
                    this.arcPaint = new Paint(1);
                    this.arcPaint.setColor(style.colors.h);
                }

                @Override // com.appbrain.graphics.PathBackgroundDrawable, android.graphics.drawable.Drawable
                public final void draw(Canvas canvas) {
                    // draw depends on setBounds having run first, because arcPath is only created
                    // there.
                    super.draw(canvas);
                    canvas.drawPath(this.arcPath, this.arcPaint);
                }

                @Override // android.graphics.drawable.Drawable
                public final void setBounds(int left, int top, int right, int bottom) {
                    super.setBounds(left, top, right, bottom);
                    // Rebuilt on every bounds change. The oval reaches 30 scaled dp past both
                    // sides and runs from 50 dp above the top down to two thirds of the height.
                    // Sweeping -180 degrees from 180 traces its lower half: from the left, through
                    // the bottom, to the right. arcTo first adds a line from (left, bottom) to the
                    // arc start, and the two lineTo calls close the shape along the bottom, so the
                    // whole area under the curve is filled.
                    this.arcPath = new Path();
                    this.arcPath.moveTo(left, bottom);
                    this.arcPath.arcTo(new RectF(left - dims.scaleFloat(30.0f), top - dims.scaleFloat(50.0f), right + dims.scaleFloat(30.0f), top + (((bottom - top) << 1) / 3)), 180.0f, -180.0f);
                    this.arcPath.lineTo(right, bottom);
                    this.arcPath.lineTo(left, bottom);
                }
            };
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);
            PlatformHelper.getInstance().setBackground(layout, capsuleBackground);
            layout.setPadding(scaleToPixels2, verticalPadding, scaleToPixels2, verticalPadding);
            layout.addView(headlineView, headlineParams);
            layout.addView(bodyView, bodyParams);
            return wrapWithExpandable(layout, bodyView, expandedBody);
        }
    }

    /**
     * Draws in an 88 by 88 unit space. A rounded-corner box runs from y 24 to 88, topped by a half
     * ring made of an outer semicircle of radius 22 and an inner one of radius 14. A triangle sits
     * inside the box. The inner semicircle and the triangle run opposite to the outlines that
     * enclose them, so the default winding fill leaves them as holes.
     */
    static ShapeDrawable createTriangleIcon(int color, ScaledDims dims) {
        Path path = new Path();
        RectF rectF = new RectF();
        path.moveTo(0.0f, 24.0f);
        // arcTo right after moveTo joins (0, 24) to the arc's start at (22, 24) with a straight
        // line.
        rectF.set(22.0f, 2.0f, 66.0f, 46.0f);
        path.arcTo(rectF, 180.0f, 180.0f);
        // moveTo starts the box outline and leaves the outer semicircle open; filling closes it
        // along y 24.
        path.moveTo(88.0f, 24.0f);
        rectF.set(78.0f, 78.0f, 88.0f, 88.0f);
        path.arcTo(rectF, 0.0f, 90.0f);
        rectF.set(0.0f, 78.0f, 10.0f, 88.0f);
        path.arcTo(rectF, 90.0f, 90.0f);
        path.lineTo(0.0f, 24.0f);
        path.close();
        // After close, the pen is back at (88, 24), so arcTo adds a line to (58, 24) before the
        // inner semicircle. That line and the closing return overlap and add no area.
        rectF.set(30.0f, 10.0f, 58.0f, 38.0f);
        path.arcTo(rectF, 0.0f, -180.0f);
        path.close();
        path.moveTo(32.0f, 40.0f);
        path.lineTo(32.0f, 73.0f);
        path.lineTo(61.0f, 56.5f);
        path.close();
        ShapeDrawable shapeDrawable = new ShapeDrawable(new PathShape(path, 88.0f, 88.0f));
        // A null dims falls back to an unscaled 44 dp.
        if (dims == null) {
            shapeDrawable.setIntrinsicHeight(DisplayUtil.dpToPx(44.0f));
            shapeDrawable.setIntrinsicWidth(DisplayUtil.dpToPx(44.0f));
        } else {
            shapeDrawable.setIntrinsicHeight(dims.scaleToPixels(44.0f));
            shapeDrawable.setIntrinsicWidth(dims.scaleToPixels(44.0f));
        }
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * Single-row banner with fixed shading. Both the button and the row background use five-stop
     * vertical LinearGradients instead of the scheme's a and b.
     */
    static final class GradientBannerRenderer extends BannerRenderer {
        private GradientBannerRenderer() {
        }

        @Override // com.appbrain.ads.BannerLayouts.BannerRenderer
        public final View createView(Context context, AdRenderContext adRenderContext) {
            ScaledDims scaledDims = adRenderContext.fitScale(320, 50);
            // A fresh l is used instead of adRenderContext.colors, so the ad context's scheme does
            // not change text or icon colors here.
            l colors = new l();
            int scaleToPixels = scaledDims.scaleToPixels(50.0f);
            int scaleToPixels2 = scaledDims.scaleToPixels(12.0f);
            ShapeDrawable createTriangleIcon = BannerLayouts.createTriangleIcon(colors.g, scaledDims);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override // android.graphics.drawable.ShapeDrawable.ShaderFactory
                public final Shader resize(int width, int height) {
                    int[] gradientColors = {-10908144, -6372760, -8343745, -8343745, -10908144};
                    float[] positions = {0.0f, 0.02f, 0.04f, 0.8f, 1.0f};
                    return new LinearGradient(0.0f, 0.0f, 0.0f, height, gradientColors, positions, Shader.TileMode.CLAMP);
                }
            });
            Drawable buttonBackground = BorderDrawables.wrap(shapeDrawable);
            ShapeDrawable shapeDrawable2 = new ShapeDrawable(new RectShape());
            shapeDrawable2.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override // android.graphics.drawable.ShapeDrawable.ShaderFactory
                public final Shader resize(int width, int height) {
                    int[] gradientColors = {-14408668, -10000280, -12763586, -12763586, -14408668};
                    float[] positions = {0.0f, 0.02f, 0.04f, 0.8f, 1.0f};
                    return new LinearGradient(0.0f, 0.0f, 0.0f, height, gradientColors, positions, Shader.TileMode.CLAMP);
                }
            });
            // The button area is 50 scaled dp wide with 12 dp of icon padding, no inset, full-size
            // text and a bold title.
            return BannerLayouts.createBannerRow(context, adRenderContext, scaledDims, colors, createTriangleIcon, buttonBackground, scaleToPixels, scaleToPixels2, 0, false, true, shapeDrawable2);
        }
    }

    /**
     * Compact single-row banner with a down-arrow button. Like GradientBannerRenderer, it uses a
     * fresh l instead of the context's colors.
     */
    static final class ArrowBannerRenderer extends BannerRenderer {
        private ArrowBannerRenderer() {
        }

        @Override // com.appbrain.ads.BannerLayouts.BannerRenderer
        public final View createView(Context context, AdRenderContext adRenderContext) {
            ScaledDims scaledDims = adRenderContext.fitScale(320, 50);
            l colors = new l();
            int scaleToPixels = scaledDims.scaleToPixels(50.0f);
            int scaleToPixels2 = scaledDims.scaleToPixels(4.0f);
            int scaleToPixels3 = scaledDims.scaleToPixels(4.0f);
            ShapeDrawable createDownArrowIcon = BannerLayouts.createDownArrowIcon(colors.g, scaledDims);
            Drawable buttonBackground = BorderDrawables.create(colors.d, colors.e, BannerLayouts.darken(colors.e), scaledDims.scaleToPixels(1.0f), 0.0f);
            // With an inset of 4 dp, createBannerRow shrinks the icon to 50 - 8 = 42 dp square and
            // lets the button wrap its height. Compact mode shrinks the text.
            return BannerLayouts.createBannerRow(context, adRenderContext, scaledDims, colors, createDownArrowIcon, buttonBackground, scaleToPixels, scaleToPixels2, scaleToPixels3, true, true, new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.a, colors.b}));
        }
    }

    /**
     * Single-row banner that takes its colors from the ad context and reports full width.
     */
    static final class IconBannerRenderer extends BannerRenderer {
        public IconBannerRenderer() {
            super(true);
        }

        @Override // com.appbrain.ads.BannerLayouts.BannerRenderer
        public final View createView(Context context, AdRenderContext adRenderContext) {
            ScaledDims scaledDims = adRenderContext.fitScale(320, 50);
            l colors = adRenderContext.colors;
            int scaleToPixels = scaledDims.scaleToPixels(60.0f);
            int scaleToPixels2 = scaledDims.scaleToPixels(12.0f);
            ShapeDrawable createTriangleIcon = BannerLayouts.createTriangleIcon(colors.g, scaledDims);
            Drawable buttonBackground = BorderDrawables.create(colors.d, colors.e, BannerLayouts.darken(colors.e), scaledDims.scaleToPixels(1.0f), 0.0f);
            // The button area is 60 scaled dp wide, and the title keeps its regular weight.
            return BannerLayouts.createBannerRow(context, adRenderContext, scaledDims, colors, createTriangleIcon, buttonBackground, scaleToPixels, scaleToPixels2, 0, false, false, new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.a, colors.b}));
        }
    }

    /**
     * Shows a single image and nothing else.
     */
    static final class ImageOnlyRenderer extends BannerRenderer {
        private ImageOnlyRenderer() {
        }

        @Override // com.appbrain.ads.BannerLayouts.BannerRenderer
        public final View createView(Context context, final AdRenderContext adRenderContext) {
            final ImageView imageView = new ImageView(context);
            // The image source is adRenderContext.title, not ad.imageUrl. The click listener is
            // attached only inside the callback, so the view has no click listener until
            // ImageLoader calls onResult.
            ImageLoader.getInstance().setImage(imageView, adRenderContext.title, new Callback() {
                @Override // com.appbrain.core.Callback
                public final void onResult(Object obj) {
                    imageView.setOnClickListener(adRenderContext.ad.clickListener);
                }
            });
            return imageView;
        }
    }

    /**
     * Button setup shared by every text style: the body text in color g, bold through
     * defaultFromStyle(1), centred, at most two lines, with the context's click listener. Callers
     * then set size, padding and background.
     */
    static void applyButtonStyle(TextView view, TextRenderContext style) {
        view.setMaxLines(2);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(style.colors.g);
        view.setText(style.body);
        view.setTypeface(Typeface.defaultFromStyle(1));
        view.setOnClickListener(style.clickListener);
    }

    /**
     * Builds a RelativeLayout with a content row (image, then title over body) that fills it, and
     * a button group pinned right and centred vertically. rightMargin is the content row's right
     * margin and also the icon's base width, so the content stops where the button area begins.
     * leftMargin insets the button group horizontally and shrinks the icon on both axes. compact
     * shrinks the text and allows two body lines; boldTitle bolds the title.
     */
    static View createBannerRow(final Context context, final AdRenderContext adRenderContext, ScaledDims scaledDims, l colors, Drawable icon, Drawable buttonBackground, int rightMargin, final int iconPadding, final int leftMargin, boolean compact, boolean boldTitle, Drawable background) {
        int scaleToPixels = scaledDims.scaleToPixels(4.0f);
        int iconMargin = scaledDims.scaleToPixels(8.0f);
        int buttonHeight = scaledDims.scaleToPixels(50.0f);
        int scaleToPixels2 = scaledDims.scaleToPixels(42.0f);
        ImageView imageView = new ImageView(context);
        ImageLoader.getInstance().setImage(imageView, adRenderContext.ad.imageUrl);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(scaleToPixels2, scaleToPixels2);
        layoutParams.gravity = 16;
        layoutParams.rightMargin = iconMargin;
        BannerTextView bannerTextView = new BannerTextView(context);
        bannerTextView.setMaxLines(1);
        if (boldTitle) {
            bannerTextView.setTypeface(bannerTextView.getTypeface(), 1);
        }
        bannerTextView.setText(adRenderContext.ad.title);
        // In compact mode the title is 13 and the body 10 scaled units with two body lines;
        // otherwise they are 16 and 13 with one body line.
        bannerTextView.setTextSize(scaledDims.scale(compact ? 13.0f : 16.0f));
        bannerTextView.setTextColor(colors.c);
        BannerTextView bannerTextView2 = new BannerTextView(context);
        bannerTextView2.setMaxLines(compact ? 2 : 1);
        bannerTextView2.setText(adRenderContext.ad.body);
        bannerTextView2.setTextSize(scaledDims.scale(compact ? 10.0f : 13.0f));
        bannerTextView2.setTextColor(colors.c);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(bannerTextView);
        linearLayout.addView(bannerTextView2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = 16;
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setPadding(scaleToPixels, scaleToPixels, scaleToPixels, scaleToPixels);
        linearLayout2.addView(imageView, layoutParams);
        linearLayout2.addView(linearLayout, layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams3.rightMargin = rightMargin;
        // The locale's language code selects the label text from Strings.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        final TextView textView = new TextView(context);
        textView.setText(Strings.get(23, language));
        textView.setTextSize(scaledDims.scale(16.0f));
        textView.setTextColor(colors.g);
        textView.setMaxLines(1);
        // The label starts out GONE. Only the content row's click listener below calls a_2 on it.
        textView.setVisibility(View.GONE);
        textView.setPadding(scaledDims.scaleToPixels(16.0f), 0, scaledDims.scaleToPixels(8.0f), 0);
        ImageView imageView2 = new ImageView(context);
        imageView2.setImageDrawable(icon);
        imageView2.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // Example: ArrowBannerRenderer passes 50 dp and 4 dp, giving a 42 by 42 dp icon. Renderers
        // that pass 0 keep the full 50 or 60 dp width and a 50 dp height.
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(rightMargin - (leftMargin * 2), buttonHeight - (leftMargin * 2)));
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout3.addView(textView);
        linearLayout3.addView(imageView2);
        new a_2();
        // Tapping the content row does not open the ad. It calls a_2.a on the label while the
        // label is GONE, and a_2.b otherwise.
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (textView.getVisibility() == View.GONE) {
                    a_2.a(textView);
                } else {
                    a_2.b(textView);
                }
            }
        });
        // Only the button group forwards taps to the ad's click listener.
        linearLayout3.setOnClickListener(adRenderContext.ad.clickListener);
        PlatformHelper.getInstance().setBackground(linearLayout3, buttonBackground);
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT: an inset button group wraps its height,
        // otherwise it fills the row height.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, leftMargin > 0 ? -2 : -1);
        // 11 is ALIGN_PARENT_RIGHT and 15 is CENTER_VERTICAL.
        layoutParams4.addRule(11);
        layoutParams4.addRule(15);
        layoutParams4.leftMargin = leftMargin;
        layoutParams4.rightMargin = leftMargin;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        PlatformHelper.getInstance().setBackground(relativeLayout, background);
        // The content row is added before the button group, so the button is drawn over the row
        // wherever they overlap.
        relativeLayout.addView(linearLayout2, layoutParams3);
        relativeLayout.addView(linearLayout3, layoutParams4);
        return relativeLayout;
    }

    /**
     * Two-column style: a headline on the left and a bordered body button on the right, split by
     * the weight given at construction.
     */
    static final class RoundedTextStyle implements TextStyle {
        private final Typeface typeface;
        private final float weight;
        private final float strokeWidth;
        private final float height;

        /**
         * weight is the body's share of the free width. strokeWidth passes through scaleFloat and
         * height through scaleToPixels, becoming the last two arguments of BorderDrawables.create.
         */
        private RoundedTextStyle(Typeface typeface, float weight, float strokeWidth, float height) {
            this.typeface = typeface;
            this.weight = weight;
            this.strokeWidth = strokeWidth;
            this.height = height;
        }

        private void styleText(TextView view, TextRenderContext style, ScaledDims dims, int padding) {
            PlatformHelper.getInstance().setBackground(view, BorderDrawables.create(style.colors.d, style.colors.e, style.colors.f, dims.scaleToPixels(this.height), dims.scaleFloat(this.strokeWidth)));
            BannerLayouts.applyButtonStyle(view, style);
            view.setTextSize(dims.scale(13.0f));
            view.setPadding(padding, padding, padding, padding);
        }

        @Override // com.appbrain.ads.BannerLayouts.TextStyle
        public final View createView(Context context, TextRenderContext style) {
            ScaledDims dims = style.fitScale(320, 50);
            int scaleToPixels = dims.scaleToPixels(4.0f);
            int scaleToPixels2 = dims.scaleToPixels(8.0f);
            BannerTextView headlineView = new BannerTextView(context);
            headlineView.setMaxLines(2);
            headlineView.setText(style.headline);
            headlineView.setTypeface(this.typeface);
            headlineView.setTextSize(dims.scale(13.0f));
            headlineView.setTextColor(style.colors.c);
            headlineView.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams headlineParams = new LinearLayout.LayoutParams(0, -1);
            // Example: a weight of 0.3 gives the headline 0.7 and the body 0.3 of the width left
            // after margins.
            headlineParams.weight = 1.0f - this.weight;
            headlineParams.leftMargin = scaleToPixels2;
            headlineParams.rightMargin = scaleToPixels2;
            BannerTextView bodyView = new BannerTextView(context);
            TextView expandedBody = new TextView(context);
            styleText(bodyView, style, dims, scaleToPixels);
            styleText(expandedBody, style, dims, scaleToPixels);
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(0, -1);
            // Rows taller than 70 scaled dp cap the body at 70 dp; otherwise it keeps the -1
            // (MATCH_PARENT) height.
            if (style.height > dims.scaleToPixels(70.0f)) {
                bodyParams.height = dims.scaleToPixels(70.0f);
            }
            bodyParams.weight = this.weight;
            bodyParams.rightMargin = scaleToPixels;
            // 16 is CENTER_VERTICAL, which keeps a capped body centred in the row.
            bodyParams.gravity = 16;
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{style.colors.a, style.colors.b});
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            PlatformHelper.getInstance().setBackground(layout, gradient);
            layout.addView(headlineView, headlineParams);
            layout.addView(bodyView, bodyParams);
            layout.setPadding(0, scaleToPixels, 0, scaleToPixels);
            return wrapWithExpandable(layout, bodyView, expandedBody);
        }
    }

    /**
     * Wraps layout in a RelativeLayout so that a tap can place expandedView exactly over
     * titleView, show a message in it and later remove it. titleView must be a descendant of
     * layout, because the position walk below stops only when it reaches the container.
     */
    static RelativeLayout wrapWithExpandable(LinearLayout layout, final TextView titleView, final TextView expandedView) {
        final RelativeLayout container = new RelativeLayout(layout.getContext());
        container.addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        new a_2();
        layout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // A non-null parent means the overlay is still showing, so taps during its display
                // and fade do nothing.
                if (expandedView.getParent() == null) {
                    ViewGroup parent = (ViewGroup) titleView.getParent();
                    // Starts from titleView's offsets inside its parent: its left and top edges,
                    // plus the gaps from its right and bottom edges to the parent's far edges.
                    int left = titleView.getLeft();
                    int top = titleView.getTop();
                    int width = parent.getWidth() - titleView.getRight();
                    int height = parent.getHeight() - titleView.getBottom();
                    ViewGroup viewGroup = parent;
                    // Accumulate the title's margins relative to the container.
                    while (viewGroup != container) {
                        // Each step moves one level up, adding the group's offset within its
                        // parent and the extra gap on the far sides. Example: a title at left 12,
                        // top 6, right 200 and bottom 40 inside a 300 by 50 layout that sits at
                        // (0, 0) and fills the container gives margins 12, 6, 100 and 10.
                        ViewGroup viewGroup2 = (ViewGroup) viewGroup.getParent();
                        left += viewGroup.getLeft();
                        top += viewGroup.getTop();
                        width += viewGroup2.getWidth() - viewGroup.getRight();
                        height += viewGroup2.getHeight() - viewGroup.getBottom();
                        viewGroup = viewGroup2;
                    }
                    // MATCH_PARENT combined with those four margins sizes the overlay to the
                    // title's exact rectangle.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.leftMargin = left;
                    layoutParams.topMargin = top;
                    layoutParams.rightMargin = width;
                    layoutParams.bottomMargin = height;
                    expandedView.setLayoutParams(layoutParams);
                    container.addView(expandedView);
                    expandedView.requestLayout();
                    String language = container.getResources().getConfiguration().locale.getLanguage();
                    // Saved at tap time so the overlay's text can be restored before it is
                    // removed.
                    final String originalText = titleView.getText().toString();
                    final String expandedText = Strings.get(17, language);
                    // a_2.a receives the overlay, four zeros and this listener. The message text
                    // is set only when that animation ends.
                    a_2.a(expandedView, 0, 0, 0, 0, new Animation.AnimationListener() {
                        @Override // android.view.animation.Animation.AnimationListener
                        public final void onAnimationRepeat(Animation animation) {
                        }

                        @Override // android.view.animation.Animation.AnimationListener
                        public final void onAnimationStart(Animation animation) {
                        }

                        @Override // android.view.animation.Animation.AnimationListener
                        public final void onAnimationEnd(Animation animation) {
                            expandedView.setText(expandedText);
                            // The message stays for 10000 ms before the fade begins.
                            expandedView.postDelayed(new Runnable() {
                                @Override // java.lang.Runnable
                                public final void run() {
                                    View fadingView = expandedView;
                                    Animation.AnimationListener fadeListener = new Animation.AnimationListener() {
                                        @Override // android.view.animation.Animation.AnimationListener
                                        public final void onAnimationRepeat(Animation animation2) {
                                        }

                                        @Override // android.view.animation.Animation.AnimationListener
                                        public final void onAnimationStart(Animation animation2) {
                                        }

                                        @Override // android.view.animation.Animation.AnimationListener
                                        public final void onAnimationEnd(Animation animation2) {
                                            expandedView.setText(originalText);
                                            container.removeView(expandedView);
                                        }
                                    };
                                    // A 200 ms fade from opaque to transparent. Its end handler
                                    // restores the saved text and detaches the overlay, which lets
                                    // the tap handler above run again.
                                    AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                                    fadeOut.setDuration(200L);
                                    fadeOut.startNow();
                                    fadeOut.setAnimationListener(fadeListener);
                                    fadingView.startAnimation(fadeOut);
                                }
                            }, 10000L);
                        }
                    });
                }
            }
        });
        return container;
    }

    /**
     * Captures toggleView's margins once, at call time, so its layout params must already be
     * MarginLayoutParams. Each tap on targetView then calls a_2.a with four zeros when the current
     * left margin is non-zero, and with the captured values otherwise. Example:
     * ImageTextRenderer's button starts at 4, 8, 4, 4 dp (left, top, right, bottom), so taps
     * alternate between zeros and those values.
     */
    static void attachToggleListener(final View toggleView, View targetView) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) toggleView.getLayoutParams();
        final int leftMargin = marginLayoutParams.leftMargin;
        final int rightMargin = marginLayoutParams.rightMargin;
        final int topMargin = marginLayoutParams.topMargin;
        final int bottomMargin = marginLayoutParams.bottomMargin;
        new a_2();
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // If the captured left margin is 0, every tap takes the else branch.
                if (((ViewGroup.MarginLayoutParams) toggleView.getLayoutParams()).leftMargin != 0) {
                    a_2.a(toggleView, 0, 0, 0, 0, null);
                } else {
                    a_2.a(toggleView, leftMargin, topMargin, rightMargin, bottomMargin, null);
                }
            }
        });
    }
}
