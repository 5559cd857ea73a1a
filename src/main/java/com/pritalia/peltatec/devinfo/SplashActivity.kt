package com.pritalia.peltatec.devinfo

import android.content.Intent
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Bundle
import android.view.View
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivitySplashBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.SplashBottomButtonBinding

/**
 * The launcher screen. It reads the GPU's GL strings once (the pages read them from DeviceSettings),
 * then opens MainActivity; on the first run the user first agrees to the privacy policy.
 */
class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The probe runs before either path, so the GL strings are stored before MainActivity
        // opens.
        val renderer = probeGpu()
        binding.gpuSupport.text = renderer ?: getString(R.string.gpu_not_supported)

        if (DeviceSettings.isFirstLaunch()) {
            // On the first run the screen stays until the button is tapped; the flag clears only
            // then, so leaving earlier shows it again next time.
            binding.loading.visibility = View.GONE
            val buttons = SplashBottomButtonBinding.inflate(layoutInflater, binding.bottomContainer, true)
            buttons.nextButton.setOnClickListener {
                DeviceSettings.clearFirstLaunch()
                startMain()
            }
        } else {
            startMain()
        }
    }

    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finished so that Back from MainActivity does not return here.
        finish()
    }

    /**
     * Makes a 1x1 off-screen GL ES 2 context and stores its renderer, vendor and version strings;
     * returns the renderer, or null where the device gives no GL context.
     */
    private fun probeGpu(): String? {
        return try {
            val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            // The major and minor EGL versions land in version[0] and version[1].
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                return null
            }
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            EGL14.eglChooseConfig(display, intArrayOf(EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE), 0, configs, 0, 1, count, 0)
            // With no ES 2 config no context can be made.
            if (count[0] == 0) {
                return null
            }
            val context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
            // eglMakeCurrent needs a surface; a 1x1 pbuffer is enough, as nothing is drawn.
            val surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0)
            EGL14.eglMakeCurrent(display, surface, surface, context)
            // glGetString gives strings only while a context is current, so it is read here,
            // before the teardown.
            val renderer = GLES20.glGetString(GLES20.GL_RENDERER)
            // An empty string is stored where the driver gives none.
            DeviceSettings.putString("gl_render", renderer ?: "")
            DeviceSettings.putString("gl_vendor", GLES20.glGetString(GLES20.GL_VENDOR) ?: "")
            DeviceSettings.putString("gpu_version", GLES20.glGetString(GLES20.GL_VERSION) ?: "")
            // Torn down in reverse order: unbind first, then surface, context and display.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, surface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
            renderer
        } catch (e: Throwable) {
            // No EGL implementation (an emulator without GPU, a JVM host)
            null
        }
    }
}
