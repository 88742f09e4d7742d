package mobi.quarirex.sorgula;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Splash_Activity extends Activity {

    // initialize variable for splash thread running status
    protected boolean active = true;

    // initialize time for splash thread
    protected int splashTime = 2000;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.splash_fragment);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /*
         * Thread will sleep for the number of milliseconds
		 * stored in splashTime variable
		 */

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
					/* splash screen loop will repeat for x milliseconds */
                    try {
                        while (active && (waited < splashTime)) {
                            sleep(100);
                            if (active) {
                                waited += 100;
                            }
                        }
                    }

                    catch (Exception e) {
                        e.toString();
                        return;
                    }
                }
                finally {

						/* After waiting time, CategoryMain_Activity class will load
						 * */
                        Intent intent = new Intent(getApplicationContext(),
                                CategoryMain_Activity.class);
                        startActivity(intent);
                        finish();

                }
            }
        };
        splashThread.start();

    }
}
