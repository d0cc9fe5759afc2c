/*
 * Splash activity that only inflates the activity_user_splash layout, with no logic of its own.
 */
package com.mirevel.baiguotong.user.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.mirevel.baiguotong.R

class UserSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_splash)
    }
}
