/*
 * Home screen that inflates activity_main and makes its start button launch A3 through an explicit
 * intent.
 */
package messi.biography.com.biographymessi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The start view must exist in activity_main, since findViewById would otherwise return
        // null and this call would throw.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent nextPage = new Intent(MainActivity.this, A3.class);
                startActivity(nextPage);
            }
        });
    }
}
