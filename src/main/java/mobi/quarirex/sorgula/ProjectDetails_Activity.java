/*
 * Displays one project whose fields all arrive as string extras in the launching intent, filling
 * an image, a title, text views and a web view, and loading a banner ad. onCreate reads the extras
 * into fields first, and the three click listeners it registers at its end use those fields or the
 * views later. The favorite icon reflects whether the favorites database holds a row for the
 * project ID, both at start and after each toggle. Sharing sends the displayed texts as plain text
 * through an ACTION_SEND intent.
 */
package mobi.quarirex.sorgula;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import mobi.pelveno.favorite.DatabaseHandler;
import mobi.pelveno.favorite.Pojo;
import mobi.pelveno.imageloader.ImageLoader;
import mobi.pelveno.item.Item_CategoryList;
import mobi.pelveno.util.AlertDialogManager;

public class ProjectDetails_Activity extends Activity 
{
	TextView txtprojecttitle,txtprojectintro,txtprojectprocedure,txtprojectmaterial,txtprojectconclusion;
	ImageView imgfavourite,imgshare, backicon,imgproject;
	
	// Alert Dialog Manager
	AlertDialogManager alert = new AlertDialogManager();
	
	ArrayList<Item_CategoryList> arrayOfProjectDetails;
	WebView webviewIframe;
	String projectId,categoryId,projectName,projectImage,projectIntro,projectMaterials,projectProcedure,projectConclusion;
	public ImageLoader imageLoader; 
	public DatabaseHandler db;
	int position;
	private AdView mAdView;

	private FirebaseAnalytics mFirebaseAnalytics;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The no-title feature must be requested before setContentView adds content, otherwise the
		// framework throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		setContentView(R.layout.projectdetails_fragment);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		webviewIframe = findViewById(R.id.webViewIframe);
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);	
		db = new DatabaseHandler(getApplicationContext());
		backicon = findViewById(R.id.img_back);
		imgfavourite = findViewById(R.id.img_projectfavo);
		imgshare = findViewById(R.id.img_share);
		imgproject = findViewById(R.id.img_project);
		imageLoader=new ImageLoader(getApplicationContext());
		
	    //text view
	    txtprojectintro = findViewById(R.id.projectintro_text);
		txtprojectmaterial = findViewById(R.id.projectmaterials_text);
		txtprojectprocedure = findViewById(R.id.projectprocedure_text);
		txtprojectconclusion = findViewById(R.id.project_conclusion_text);
		txtprojecttitle = findViewById(R.id.project_title);
		 
		
		Intent i = getIntent();
		this.position = 0;
        // POSITION must be present as a decimal string; a missing or non-numeric extra makes
        // parseInt throw a NumberFormatException and onCreate fails.
        this.position = Integer.parseInt(i.getStringExtra("POSITION"));
        projectId=i.getStringExtra("CATEGORY_ITEM_PID");
        categoryId=i.getStringExtra("CATEGORY_ITEM_PCID");
        projectName=i.getStringExtra("CATEGORY_ITEM_PNAME");
        projectImage=i.getStringExtra("CATEGORY_ITEM_PIMAGE");
        projectIntro=i.getStringExtra("CATEGORY_ITEM_PINTRO");
        projectMaterials=i.getStringExtra("CATEGORY_ITEM_PMATE");
        projectProcedure=i.getStringExtra("CATEGORY_ITEM_PPROCE");
        projectConclusion=i.getStringExtra("CATEGORY_ITEM_PCON");
	       
        
        imageLoader.DisplayImage("http://projects.example/science_fair_webservice/images/"+ projectImage, imgproject);
        txtprojecttitle.setText(projectName);
        // Only the intro goes through Html.fromHtml, so its tags are stripped to plain text, e.g.
        // "<b>Hi</b>" shows as "Hi"; the other fields are set unchanged.
        String formattedString = Html.fromHtml(projectIntro).toString();
        txtprojectintro.setText(formattedString);
        txtprojectmaterial.setText(projectMaterials);
        txtprojectprocedure.setText(projectProcedure);
        txtprojectconclusion.setText(projectConclusion);

		// Materials are shown as HTML in the web view; hide it when there are none
		if (!projectMaterials.isEmpty()){
			// Reaching here needs a non-null materials string, since isEmpty on a missing extra
			// throws a NullPointerException. JavaScript is enabled so scripts inside the materials
			// HTML can run.
			WebSettings settings = webviewIframe.getSettings();
			settings.setJavaScriptEnabled(true);
			// The materials string is loaded as an HTML document with empty base and history URLs,
			// and the transparent background lets the layout behind the web view show through.
			webviewIframe.loadDataWithBaseURL("", projectMaterials, "text/html", "UTF-8", "");
			webviewIframe.setBackgroundColor(Color.TRANSPARENT);
		}else {
			webviewIframe.setVisibility(View.GONE);
		}
        

        /* Show 'Add to Favorite' normal or hover icon depending on whether
		 * the project is already stored in the favorites database
		 */
		
		List<Pojo> favorites = db.getFavRow(projectId);
		// An empty result means the project is not stored, so the plain icon is shown; any
		// returned row shows the hover icon.
		if(favorites.size()==0){
				
			imgfavourite.setImageResource(R.drawable.fav);						
		}
		else{
			if(favorites.get(0).getCatlist_Pro_PId().equals(projectId))
			{
								
			}
			imgfavourite.setImageResource(R.drawable.fav_hover);
			
		}
        
		
        backicon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The back icon acts like the system back key.
				onBackPressed();
				
			}
		});
		
		
				
		
		imgfavourite.setOnClickListener(new OnClickListener(){
			
					
			@Override
			public void onClick(View arg0) {
				
				/* Favorite record details:
				 *  Project ID, category ID, project name, image name,project intro, project material,procedure, project conclusion 
				 */				
				
				List<Pojo> favorites = db.getFavRow(projectId);
				// Toggles the favorite. With no stored row, the project is saved with all eight
				// fields and the icon switches to hover. Otherwise, the row is removed only when
				// the first returned row's ID equals this project's ID, and the icon reverts. The
				// database is queried again on every click, so each tap acts on the current stored
				// state rather than on the state read in onCreate.
				if(favorites.size()==0){
					
					Toast.makeText(getApplicationContext(), "Favorilerime Ekle", Toast.LENGTH_SHORT).show();
					
					/* AddtoFavorite method is used to add the project into Favorite
					 */
					db.AddtoFavorite(new Pojo(projectId, categoryId, projectName,projectImage, projectIntro, projectMaterials, projectProcedure, projectConclusion));
					imgfavourite.setImageResource(R.drawable.fav_hover);
					
				}
				else{
					if(favorites.get(0).getCatlist_Pro_PId().equals(projectId))
					{
						/* If match found then remove favorite item from Favorite list  
						 */
						
						db.RemoveFav(new Pojo(projectId));
						Toast.makeText(getApplicationContext(), "Favorilerimden Kald\u0131r\u0131ld\u0131", Toast.LENGTH_SHORT).show();
						imgfavourite.setImageResource(R.drawable.fav);
						
					}										
					
				}
				
			}
			
		});
		
		

		
		/*
		 * Share Button click event
		 * 
		 */
		
		imgshare.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                
                // The text is read from the views at click time, so the intro is the HTML-stripped
                // version; each field goes on its own labelled line.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Project Details: \n Title: " + txtprojecttitle.getText().toString()+"\n Intro: "+txtprojectintro.getText().toString()
                		+ "\n Materials: "+txtprojectmaterial.getText().toString()+"\n Procedure: " +txtprojectprocedure.getText().toString()
                		+"\n Conclusion: "+txtprojectconclusion.getText().toString()
                		+"\n I Would like to share this with you. Here You Can Download This Application from PlayStore https://play.google.com/store/apps/details?id="+getPackageName());
                
                sendIntent.setType("text/plain");
                // No chooser is built, so the system picks the receiving app or asks the user; if
                // no app handles text/plain, startActivity throws an ActivityNotFoundException.
                startActivity(sendIntent);       	 
				
			}
		});
		
	}
}
