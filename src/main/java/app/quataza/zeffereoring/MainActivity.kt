package app.quataza.zeffereoring

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import micraft.zombies.apocalypse.R

/**
 * Hosts the navigation graph (res/navigation/nav_graph.xml); every screen is a fragment.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
