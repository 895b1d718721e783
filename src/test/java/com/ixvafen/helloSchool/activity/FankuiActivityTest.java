/*
 * Sends feedback with a picture in each of the three slots, then checks that the server's idea row
 * stores the picked files' paths in slot order.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyTabSteps;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** Feedback with up to three pictures. */
@RunWith(RobolectricTestRunner.class)
public class FankuiActivityTest {

    @Test
    public void sendsFeedbackWithThreePictures() throws Exception {
        String tel = Flows.newTel();
        Activity feedback = MyTabSteps.open(MyTabSteps.myTab(tel), R.id.my_fankui);
        File[] photos = new File[3];
        int[] slots = {R.id.iv_image1, R.id.iv_image2, R.id.iv_image3};
        // Each slot must be visible before its click; picking through the popup's album entry
        // returns the file placed in that slot.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, feedback.findViewById(slots[i]).getVisibility());
            Host.click(feedback, slots[i]);
            MyTabSteps.popup(R.id.tv_xiangce);
            photos[i] = MyTabSteps.pick(feedback);
        }
        Host.click(feedback, R.id.tv_submit);
        assertTrue(Host.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, String> idea = null;
        for (Map<String, String> r : Host.server.table("idea"))
            if (r.get("memberId").equals(Host.server.member(tel).get("memberId"))) idea = r;
        // Slot i maps to column img0, img1 or img2, which must hold the absolute path of the file
        // picked for it.
        for (int i = 0; i < 3; i++) assertEquals(photos[i].getAbsolutePath(), idea.get("img" + i));
    }
}
