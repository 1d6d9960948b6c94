package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: the stand-in server, then the manifest's launcher activity under Robolectric,
 * on through the screens it opens (the guide's last page and its enter button on a first
 * start) to the main
 * screen, printing what each shows. Run: mvn -q -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		Screens.connectServices();
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (true) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + activity.getClass().getSimpleName() + ": " + Screens.shown(activity.getWindow().getDecorView()));
			RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_radio_group);
			if (tabs != null) {
				System.out.println("tabs: " + Screens.shown(tabs));
				return;
			}
			ViewPager guide = (ViewPager) activity.findViewById(R.id.whatsnew_viewpager);
			if (guide != null) {
				guide.setCurrentItem(guide.getAdapter().getCount() - 1);
				shadowOf(Looper.getMainLooper()).idle();
			}
			View enter = activity.findViewById(R.id.btn_active_enter);
			if (enter != null) {
				enter.performClick();
			}
			intent = Screens.next(activity);
		}
	}
}
