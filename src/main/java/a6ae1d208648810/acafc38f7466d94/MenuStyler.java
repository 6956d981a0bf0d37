/*
 * Reskins view trees built in code, a menu and a settings dialog, by walking them and checking
 * their shape at fixed child positions. layout first restyles every text view through walk. It
 * then gives the menu, header and footer gradient backgrounds and padding, measures the header and
 * footer, and passes the screen height left over to rows. rows moves the scroll view out of its
 * wrapper and gives it a fixed height. settings uses walk to also collect radio buttons, then puts
 * the two options into one horizontal row. A shape that does not match throws
 * IllegalArgumentException, sometimes after some views have already been changed.
 */
package a6ae1d208648810.acafc38f7466d94;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Restyles the code-built menu and settings views in place. The views have no
 * resources, so they are walked and skinned directly.
 */
public final class MenuStyler {
    /**
     * Opaque ARGB colors: INK for all text, MUTED for unchecked radios, and ACCENT for checked
     * radios, seek bars and the drawn icon.
     */
    private static final int INK = 0xFFEDF0F6, MUTED = 0xFF8B96A7, ACCENT = 0xFF8EAEE9;

    /**
     * Expects a FrameLayout whose first child is a LinearLayout with at least five children, where
     * child 0 is the header and child 4 the footer; a first child of another type fails with
     * ClassCastException instead.
     */
    public static void layout(View root) {
        if (!(root instanceof FrameLayout)) throw new IllegalArgumentException("Menu root");
        LinearLayout menu = (LinearLayout) ((FrameLayout) root).getChildAt(0);
        if (menu.getChildCount() < 5) throw new IllegalArgumentException("Menu structure");
        // With settings false, walk only changes text color, size and typeface.
        walk(menu, false, new ArrayList<>());

        menu.setBackground(makeBackground(menu, 0xFF1B222D, 0xFF10161F, 8));
        menu.setClipToOutline(true);
        ViewGroup.LayoutParams mp = menu.getLayoutParams();
        // Menu width is 360dp capped to the screen width minus 32dp; for example at density 2 on a
        // 600px-wide screen, min(720, 600 - 64) = 536px.
        mp.width = Math.min(dpToPx(menu, 360), menu.getResources().getDisplayMetrics().widthPixels - dpToPx(menu, 32));
        mp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menu.setLayoutParams(mp);

        ViewGroup header = (ViewGroup) menu.getChildAt(0);
        header.setBackground(null);
        header.setPadding(dpToPx(menu, 16), dpToPx(menu, 12), dpToPx(menu, 12), dpToPx(menu, 10));
        ViewGroup.LayoutParams hp = header.getLayoutParams();
        hp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        header.setLayoutParams(hp);
        TextView title = (TextView) header.getChildAt(0);
        title.setTextSize(18); title.setTextColor(INK); title.setLetterSpacing(0.1f); title.setPadding(0, 0, 0, 0);
        // This check runs after the title has already been restyled, so a mismatch leaves the menu
        // partly skinned.
        if (header.getChildCount() != 3) throw new IllegalArgumentException("Menu header");
        // Hide the middle header item and replace the last one's icon.
        header.getChildAt(1).setVisibility(View.GONE);
        View h2 = header.getChildAt(2); h2.setBackground(null); controlsIcon(h2);

        ViewGroup footer = (ViewGroup) menu.getChildAt(4);
        footer.setPadding(dpToPx(menu, 12), dpToPx(menu, 9), dpToPx(menu, 12), dpToPx(menu, 10));
        if (footer.getChildCount() != 3) throw new IllegalArgumentException("Menu footer");
        // Hide the middle footer item; the outer two share the row equally.
        footer.getChildAt(1).setVisibility(View.GONE);
        // i takes only 0 and 2, the first and last footer items; item 0 gets the lighter gradient
        // and a 5dp right margin, item 2 a 5dp left margin, so the two are 10dp apart.
        for (int i = 0; i < 3; i += 2) {
            View b = footer.getChildAt(i);
            boolean cancel = i == 0;
            b.setBackground(makeBackground(b, cancel ? 0xFF35445C : 0xFF262F3D, 0xFF232C39, 6));
            b.setPadding(dpToPx(b, 8), dpToPx(b, 8), dpToPx(b, 8), dpToPx(b, 8));
            // Zero width with weight 1 splits the row equally, which only takes effect when the
            // footer is a LinearLayout; the new params replace any earlier margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            lp.leftMargin = cancel ? 0 : dpToPx(b, 5); lp.rightMargin = cancel ? dpToPx(b, 5) : 0; b.setLayoutParams(lp);
        }

        // Header and footer keep their natural heights; the scrolling list gets at most
        // the remaining screen height and scrolls when its content does not fit.
        int menuW = mp.width;
        // Measuring at the exact menu width with an UNSPECIFIED height makes the header and footer
        // report their natural wrapped heights.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(menuW, View.MeasureSpec.EXACTLY);
        int wrapSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, wrapSpec); footer.measure(widthSpec, wrapSpec);
        // Screen height minus 40dp, the header and footer heights, the menu's vertical padding and
        // 4dp more, never below 64dp; e.g. density 2, 1600px screen, 120px header, 100px footer,
        // no padding: 1600-80-120-100-8 = 1292px.
        int availableH = Math.max(dpToPx(menu, 64), menu.getResources().getDisplayMetrics().heightPixels
                - dpToPx(menu, 40) - header.getMeasuredHeight() - footer.getMeasuredHeight()
                - menu.getPaddingTop() - menu.getPaddingBottom() - dpToPx(menu, 4));
        // Must run after the header and footer are measured, because availableH depends on their
        // heights.
        rows(menu, menuW, availableH);
    }

    /**
     * Depth-first search that restyles and re-hosts each ScrollView it finds and does not descend
     * into one.
     */
    private static void rows(View view, int menuW, int availableH) {
        if (view instanceof ScrollView) {
            ScrollView scroll = (ScrollView) view;
            // The scroll bar stays off when the scroll view has no ViewGroup child; otherwise it
            // is switched on below only if the content overflows.
            scroll.setVerticalScrollBarEnabled(false);
            if (scroll.getChildCount() > 0 && scroll.getChildAt(0) instanceof ViewGroup) {
                ViewGroup list = (ViewGroup) scroll.getChildAt(0);
                list.setPadding(dpToPx(view, 12), dpToPx(view, 4), dpToPx(view, 12), dpToPx(view, 4));
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    // Each list item becomes a rounded card with 7dp below it; the margin and wrap
                    // height apply only when the item's params support margins.
                    child.setBackground(makeBackground(child, 0xFF252D39, 0xFF1C232E, 6));
                    child.setPadding(dpToPx(child, 10), dpToPx(child, 7), dpToPx(child, 10), dpToPx(child, 7));
                    ViewGroup.LayoutParams clp = child.getLayoutParams();
                    if (clp instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) clp).bottomMargin = dpToPx(child, 7);
                        clp.height = ViewGroup.LayoutParams.WRAP_CONTENT; child.setLayoutParams(clp);
                    }
                }
                // The list width is the menu width less the scroll view's horizontal padding,
                // floored at 1px so the EXACTLY spec never gets zero or a negative size.
                int childW = Math.max(1, menuW - scroll.getPaddingLeft() - scroll.getPaddingRight());
                list.measure(View.MeasureSpec.makeMeasureSpec(childW, View.MeasureSpec.EXACTLY),
                             View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // The list is measured before re-hosting so the fixed height can be chosen; e.g.
                // contentH 800 with availableH 1292 gives listH 800 and no scroll bar, while
                // contentH 1500 gives 1292 and scrolling.
                int contentH = list.getMeasuredHeight() + scroll.getPaddingTop() + scroll.getPaddingBottom();
                int listH = Math.min(availableH, contentH);
                scroll.setVerticalScrollBarEnabled(contentH > availableH);
                if (!(scroll.getParent() instanceof LinearLayout))
                    throw new IllegalArgumentException("Menu scroll host");
                // The required shape is a body LinearLayout holding a wrapper LinearLayout whose
                // only child is the scroll view; anything else throws before re-hosting starts.
                LinearLayout oldWeighted = (LinearLayout) scroll.getParent();
                if (oldWeighted.getChildCount() != 1 || !(oldWeighted.getParent() instanceof LinearLayout))
                    throw new IllegalArgumentException("Menu scroll structure");
                // Lift the scroll view out of its single-child wrapper and give it a fixed height.
                LinearLayout body = (LinearLayout) oldWeighted.getParent();
                int index = body.indexOfChild(oldWeighted);
                // The scroll view must leave its wrapper before it is added to body, because a
                // view with a parent cannot be added again; reusing the wrapper's index keeps the
                // list in the same place.
                oldWeighted.removeView(scroll); body.removeView(oldWeighted);
                body.addView(scroll, index, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, listH));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) rows(g.getChildAt(i), menuW, availableH);
        }
    }

    /** Restyle the settings dialog in place. */
    public static void settings(View view) {
        // The root must be a LinearLayout; child 0 is taken as the header and the last child as
        // the footer.
        if (!(view instanceof LinearLayout)) throw new IllegalArgumentException("Settings root");
        LinearLayout root = (LinearLayout) view;
        ArrayList<RadioButton> radios = new ArrayList<>();
        // Settings mode also collects radio buttons in tree order, tints them and seek bars, and
        // hides every image view along with any FrameLayout parent.
        walk(root, true, radios);
        root.setBackground(makeBackground(root, 0xFF1B222D, 0xFF111720, 8)); root.setClipToOutline(true);

        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // The width is 330dp capped to the screen width minus 48dp; the height is left unchanged.
        lp.width = Math.min(dpToPx(root, 330), root.getResources().getDisplayMetrics().widthPixels - dpToPx(root, 48));
        root.setLayoutParams(lp);

        ViewGroup header = (ViewGroup) root.getChildAt(0); header.setBackground(null);
        header.setPadding(dpToPx(root, 16), dpToPx(root, 12), dpToPx(root, 12), dpToPx(root, 10));
        TextView t = (TextView) header.getChildAt(0); t.setTextSize(18); t.setTextColor(INK); t.setPadding(0, 0, 0, 0);

        // There must be exactly two radio buttons anywhere in the tree, or this throws.
        if (radios.size() != 2) throw new IllegalArgumentException("Settings languages");
        // Put the two radio options side by side in one horizontal row.
        View opt0 = (View) radios.get(0).getParent(), opt1 = (View) radios.get(1).getParent();
        // When both radios sit directly in one group, each radio is an option and that group is
        // the row, so a radio group still keeps them exclusive.
        boolean shared = opt0 == opt1;
        if (shared) { opt0 = radios.get(0); opt1 = radios.get(1); }
        // Both options need the same parent so they can be moved out and placed back together.
        if (opt0.getParent() != opt1.getParent()) throw new IllegalArgumentException("Settings choices");
        // at is the first option's index, read before either option is removed.
        ViewGroup container = (ViewGroup) opt0.getParent(); int at = container.indexOfChild(opt0);
        // The second option is removed after the first; the new row, or in a shared group the
        // two radios, goes back at the first option's old index.
        container.removeView(opt0); container.removeView(opt1);
        // In the shared case the existing group is reused as the row and turned horizontal;
        // casting it fails with ClassCastException if it is not a LinearLayout.
        LinearLayout row = shared ? (LinearLayout) container : new LinearLayout(root.getContext()); row.setOrientation(LinearLayout.HORIZONTAL);
        for (View opt : new View[]{opt0, opt1}) {
            opt.setBackground(makeBackground(opt, 0xFF2B3443, 0xFF202936, 6));
            opt.setPadding(dpToPx(opt, 7), dpToPx(opt, 9), dpToPx(opt, 5), dpToPx(opt, 9));
            LinearLayout.LayoutParams f = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            f.setMargins(dpToPx(opt, 3), dpToPx(opt, 7), dpToPx(opt, 3), dpToPx(opt, 9));
            // In a shared group the radios go back at at and at+1 in their original order; in a
            // new row -1 appends them; zero width with weight 1 splits the row equally.
            row.addView(opt, shared ? at++ : -1, f);
        }
        // The full-width row takes the first option's old index; e.g. options at indexes 2 and 3
        // are replaced by the row at index 2.
        if (!shared) container.addView(row, at, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View footer = root.getChildAt(root.getChildCount() - 1);
        footer.setPadding(dpToPx(root, 12), dpToPx(root, 8), dpToPx(root, 12), dpToPx(root, 10));
        // Each direct child of a ViewGroup footer is styled as a button.
        if (footer instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) footer).getChildCount(); i++) {
            View b = ((ViewGroup) footer).getChildAt(i);
            b.setBackground(makeBackground(b, 0xFF35445C, 0xFF273345, 6));
            b.setPadding(dpToPx(b, 18), dpToPx(b, 7), dpToPx(b, 18), dpToPx(b, 7));
        }
    }

    /**
     * Recursive pre-order pass. A RadioButton is also a TextView, so it gets the text restyle as
     * well as the radio handling.
     */
    private static void walk(View v, boolean settings, ArrayList<RadioButton> radios) {
        if (v instanceof TextView) { TextView t = (TextView) v; t.setTextColor(INK); t.setTextSize(14); t.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL)); }
        // The tint list picks ACCENT for the checked state; the empty state set matches every
        // other state, which gives MUTED.
        if (settings && v instanceof RadioButton) { RadioButton r = (RadioButton) v; radios.add(r); r.setButtonTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{ACCENT, MUTED})); }
        // Hiding a FrameLayout parent also hides any siblings inside it.
        if (settings && v instanceof ImageView) { v.setVisibility(View.GONE); if (v.getParent() instanceof FrameLayout) ((View) v.getParent()).setVisibility(View.GONE); }
        if (settings && v instanceof SeekBar) { SeekBar s = (SeekBar) v; s.setThumbTintList(ColorStateList.valueOf(ACCENT)); s.setProgressTintList(ColorStateList.valueOf(ACCENT)); }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), settings, radios);
    }

    /**
     * Rounds dp times the display density; e.g. 7dp at density 2.625 gives round(18.375) = 18px.
     */
    private static int dpToPx(View v, float dp) { return Math.round(dp * v.getResources().getDisplayMetrics().density); }
    /**
     * Diagonal gradient from the top-left to the bottom-right, with a 1dp border.
     */
    private static GradientDrawable makeBackground(View v, int top, int bottom, float radiusDp) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{top, bottom});
        gd.setCornerRadius(dpToPx(v, radiusDp)); gd.setStroke(dpToPx(v, 1), 0xFF343D4C); return gd;
    }

    // Icon drawn in code: three sliders with knobs.
    private static final class Controls extends Drawable {
        private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        /**
         * The alpha is applied through the layer in draw rather than the paint, so strokes and
         * fills fade together.
         */
        private int alpha = 255;
        @Override public void draw(Canvas c) {
            // Drawing uses a 32×32 unit grid scaled to the bounds. The layer applies the alpha to
            // the whole icon, and its save and restore keep the transform from leaking to other
            // drawing on the canvas.
            c.saveLayerAlpha(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, alpha); c.translate(getBounds().left, getBounds().top); c.scale(getBounds().width()/32f, getBounds().height()/32f);
            p.setStrokeWidth(2); p.setStrokeCap(Paint.Cap.ROUND);
            for (int i = 0; i < 3; i++) {
                // Rows sit at y 8, 16 and 24 on the 32-unit grid, with knobs at x 19, 12 and 22.
                float y = 8 + i*8, knob = i == 0 ? 19 : i == 1 ? 12 : 22;
                p.setStyle(Paint.Style.STROKE); p.setColor(ACCENT); c.drawLine(5, y, 27, y, p);
                // The knob is first filled with the menu background color so the slider line does
                // not show through it, then outlined in ACCENT.
                p.setStyle(Paint.Style.FILL); p.setColor(0xFF1B222D); c.drawCircle(knob, y, 3.2f, p);
                p.setStyle(Paint.Style.STROKE); p.setColor(ACCENT); c.drawCircle(knob, y, 3.2f, p);
            }
            c.restore();
        }
        /**
         * invalidateSelf asks for a redraw with the new layer alpha.
         */
        @Override public void setAlpha(int a) { alpha = a; invalidateSelf(); }
        @Override public void setColorFilter(ColorFilter f) { p.setColorFilter(f); invalidateSelf(); }
        /**
         * Translucent because most of the bounds stay transparent and the alpha can be lowered.
         */
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
        /**
         * The intrinsic size matches the 32-unit grid, so at 32px bounds the scale in draw is 1.
         */
        @Override public int getIntrinsicWidth() { return 32; }
        @Override public int getIntrinsicHeight() { return 32; }
    }

    /**
     * Replaces the image of each ImageView in the subtree with a new Controls icon.
     */
    private static void controlsIcon(View v) {
        if (v instanceof ImageView) ((ImageView) v).setImageDrawable(new Controls());
        else if (v instanceof ViewGroup) { ViewGroup g = (ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) controlsIcon(g.getChildAt(i)); }
    }
}
