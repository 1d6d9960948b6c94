package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;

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
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		// the system connects the start-image service the application bound
		for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
			ComponentName service = new ComponentName(app, "com.dordebex.hbpay.service.ECServiceManager");
			connection.onServiceConnected(service, Robolectric.buildService(
					Class.forName(service.getClassName()).asSubclass(android.app.Service.class)).create().get()
					.onBind(new Intent()));
		}
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (true) {
			final Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
			RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_radio_group);
			if (tabs != null) {
				System.out.println("tabs: " + texts(tabs));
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
			TestSupport.waitFor(new TestSupport.Condition() {
				public boolean holds() {
					return shadowOf(activity).peekNextStartedActivity() != null;
				}
			});
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	/** The texts of the view's shown text views, in layout order. */
	private static String texts(View view) {
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return view.isShown() && text.length() > 0 ? "[" + text + "] " : "";
		}
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
