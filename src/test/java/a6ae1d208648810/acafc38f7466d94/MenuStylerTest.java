/*
 * Robolectric tests that build view trees by hand and check how MenuStyler reshapes them. menu
 * builds a frame around a vertical body of rows, one of them wrapping a scroll view over
 * fixed-height rows. settings builds a row holding a header, radio choices and a button. The tests
 * check the capped list, hidden spacers, shape errors, radio merging and that LocaleCompat picks
 * the first locale.
 */
package a6ae1d208648810.acafc38f7466d94;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MenuStylerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private LinearLayout row(View... children) {
        LinearLayout row = new LinearLayout(context);
        for (View child : children) row.addView(child);
        return row;
    }

    /**
     * Body children are a title row, a spacer, the scroll row at index 2, bodyChildren - 4 extra
     * views, and the button row last; bodyChildren 5 gives one extra view, putting the button row
     * at index 4.
     */
    private FrameLayout menu(int rows, int bodyChildren) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Each row is 100 pixels tall at full width, so 40 rows give 4000 pixels of content.
        for (int i = 0; i < rows; i++) list.addView(new TextView(context), new LinearLayout.LayoutParams(-1, 100));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(row(new TextView(context), new View(context), row(new ImageView(context))));
        body.addView(new View(context));
        body.addView(row(scroll));
        for (int i = 3; i < bodyChildren - 1; i++) body.addView(new View(context));
        body.addView(row(new Button(context), new View(context), new Button(context)));
        FrameLayout root = new FrameLayout(context);
        root.addView(body, new FrameLayout.LayoutParams(-2, -2));
        return root;
    }

    @Test
    public void layoutLiftsAndCapsTheScrollingList() {
        // 4000 pixels of rows, which the list is expected to be capped below the screen height
        // for.
        FrameLayout root = menu(40, 5);
        MenuStyler.layout(root);
        LinearLayout body = (LinearLayout) root.getChildAt(0);
        // After layout, index 2 is expected to hold the scroll view itself, no longer wrapped in
        // its row.
        ScrollView scroll = (ScrollView) body.getChildAt(2);
        int screen = context.getResources().getDisplayMetrics().heightPixels;
        assertTrue(scroll.getLayoutParams().height < screen);
        assertTrue(scroll.isVerticalScrollBarEnabled());
        // Child 1 of the title row and of the button row is a plain View spacer; both are expected
        // to be hidden.
        assertEquals(View.GONE, ((ViewGroup) body.getChildAt(0)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) body.getChildAt(4)).getChildAt(1).getVisibility());
    }

    @Test
    public void layoutRefusesWrongShapes() {
        // menu(3, 4) has four body children instead of five and is rejected, while a root that is
        // not a frame fails with a different message.
        assertEquals("Menu structure", assertThrows(IllegalArgumentException.class, () -> MenuStyler.layout(menu(3, 4))).getMessage());
        assertEquals("Menu root", assertThrows(IllegalArgumentException.class, () -> MenuStyler.layout(new LinearLayout(context))).getMessage());
    }

    private LinearLayout settings(int radios) {
        LinearLayout choices = new LinearLayout(context);
        for (int i = 0; i < radios; i++) choices.addView(row(new RadioButton(context)));
        // Holds the header row, the choices and the button row; settings(1) gives a single radio,
        // which is expected to be rejected.
        LinearLayout root = row(row(new TextView(context)), choices, row(new Button(context)));
        root.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        return root;
    }

    @Test
    public void settingsPutsTheTwoRadiosInOneRow() {
        LinearLayout root = settings(2);
        MenuStyler.settings(root);
        ViewGroup choices = (ViewGroup) root.getChildAt(1);
        // The two radio rows are expected to merge into one horizontal row holding both radios.
        assertEquals(1, choices.getChildCount());
        LinearLayout radioRow = (LinearLayout) choices.getChildAt(0);
        assertEquals(LinearLayout.HORIZONTAL, radioRow.getOrientation());
        assertEquals(2, radioRow.getChildCount());
        assertEquals("Settings languages", assertThrows(IllegalArgumentException.class, () -> MenuStyler.settings(settings(1))).getMessage());

        // Radios directly in one radio group: the group becomes the row and keeps them exclusive.
        RadioGroup group = new RadioGroup(context);
        RadioButton first = new RadioButton(context), second = new RadioButton(context);
        group.addView(first); group.addView(second);
        root = row(row(new TextView(context)), group, row(new Button(context)));
        root.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        MenuStyler.settings(root);
        assertEquals(LinearLayout.HORIZONTAL, group.getOrientation());
        // Checking both shows they stay in one group, since the second check clears the first.
        first.setChecked(true); second.setChecked(true);
        assertFalse(first.isChecked());
    }

    @Test
    public void primaryLocaleIsTheFirst() {
        assertEquals(Locale.FRENCH, LocaleCompat.primaryLocale(new LocaleList(Locale.FRENCH, Locale.ENGLISH)));
    }
}
