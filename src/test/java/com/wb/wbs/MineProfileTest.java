package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.miriria.base_self_innovate.evenBus.RefreshUserInfo;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.wb.wbs.activity.WB_EditActivity;
import com.wb.wbs.activity.WB_MyFollowActivity;
import com.wb.wbs.activity.WB_SettingActivity;
import com.wb.wbs.editBox.FloatEditorActivity;
import com.yy.editinformation.utils.GG_TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** Issue 6 jobs 3 and 4: the mine tab and the profile editor, with the hobby and age rules. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest extends LocalScreensBase {

    @Test
    public void mineTabShowsTheStoredUserAndOpensItsScreens() throws Exception {
        View mine = tab(main(), 4);
        assertEquals("阿杰", text(mine, R.id.nick));
        assertEquals("周末一起去爬山吗", text(mine, R.id.sign));
        assertEquals(GG_TimeUtil.getAgeFromBirthTime(733593600000L) + "", text(mine, R.id.age));
        assertEquals("白羊座", text(mine, R.id.xz));
        assertEquals(View.GONE, mine.findViewById(R.id.vip).getVisibility());

        LoginResponse login = AppUtil.getLoginResponse();
        login.getUserVo().setNick("阿杰杰");
        AppUtil.saveLoginResponse(login);
        EventBus.getDefault().post(new RefreshUserInfo(true));
        assertEquals("阿杰杰", text(mine, R.id.nick));

        mine.findViewById(R.id.edit_info).performClick();
        started(WB_EditActivity.class);
        mine.findViewById(R.id.myFollow).performClick();
        started(WB_MyFollowActivity.class);
        mine.findViewById(R.id.setting).performClick();
        started(WB_SettingActivity.class);
    }

    /** Also the hobby rule: none is refused, a fourth is refused. */
    @Test
    public void editedProfileIsSavedAndShownOnTheMineTab() throws Exception {
        WB_EditActivity edit = Robolectric.buildActivity(WB_EditActivity.class).setup().get();
        assertEquals("阿杰", text(edit, R.id.nick));
        enter(edit, R.id.nickRl, "一二三四五六七八九十");
        assertEquals("一二三四五六七八", text(edit, R.id.nick));
        enter(edit, R.id.signRl, "  爱爬山 ");
        assertEquals("爱爬山", text(edit, R.id.sign));

        click(edit, R.id.hobbyRl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rlv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        frame();
        assertEquals("兴趣(0/3)", text(dialog, R.id.tv_title));
        dialog.findViewById(R.id.tv_save).performClick();
        assertToast("请选择兴趣");
        for (int i = 0; i < 4; i++) {
            tap(list, i);
        }
        assertToast("最多选择3个");
        assertEquals("兴趣(3/3)", text(dialog, R.id.tv_title));
        tap(list, 0);
        tap(list, 3);
        dialog.findViewById(R.id.tv_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("健身,摄影,旅行", text(edit, R.id.hobby));

        click(edit, R.id.ageRl);
        long birth = pickBirthday(1990, Calendar.JANUARY, 1);
        assertEquals(GG_TimeUtil.getAgeFromBirthTime(birth) + "岁", text(edit, R.id.age));
        assertEquals("摩羯座", text(edit, R.id.xz));

        click(edit, R.id.xzRl);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("白羊座", text(edit, R.id.xz));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit, R.id.faceRl);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(edit.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        click(edit, R.id.save);
        await(edit::isFinishing);
        UserVo saved = AppUtil.getLoginResponse().getUserVo();
        assertEquals("一二三四五六七八", saved.getNick());
        assertEquals("爱爬山", saved.getSign());
        assertEquals("健身,摄影,旅行", saved.getHobby());
        assertEquals(birth, saved.getBirth());
        assertTrue(saved.getFace(), saved.getFace().startsWith(server.url()) && !saved.getFace().endsWith("face-1.png"));

        View mine = tab(main(), 4);
        assertEquals("一二三四五六七八", text(mine, R.id.nick));
        assertEquals("爱爬山", text(mine, R.id.sign));
    }

    @Test
    public void birthdayOf18OrYoungerIsRefused() throws Exception {
        WB_EditActivity edit = Robolectric.buildActivity(WB_EditActivity.class).setup().get();
        String age = text(edit, R.id.age);
        Calendar now = Calendar.getInstance();
        click(edit, R.id.ageRl);
        pickBirthday(now.get(Calendar.YEAR) - 18, Calendar.JANUARY, 1);
        assertToast("年龄未满18~");
        assertEquals(age, text(edit, R.id.age));
        click(edit, R.id.ageRl);
        pickBirthday(now.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1);
        assertEquals("20岁", text(edit, R.id.age));
    }

    /** Opens the floating editor from the row, types and submits. */
    private static void enter(WB_EditActivity edit, int row, String typed) {
        click(edit, row);
        FloatEditorActivity editor = Robolectric.buildActivity(FloatEditorActivity.class, started(FloatEditorActivity.class)).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText(typed);
        click(editor, R.id.tv_submit);
        assertTrue(editor.isFinishing());
    }

    /** Taps a hobby; the list is laid out again before the next tap. */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        frame();
    }

    private static long pickBirthday(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(year, month, day);
        return chosen.getTimeInMillis();
    }
}
