package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the cocos2d-x engine's renderer (the engine is not here): it draws a plain clear screen.
 */
public class Cocos2dxRenderer implements GLSurfaceView.Renderer {

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Only clears the screen; cocos2d-x's renderer calls its native render step here on each
        // frame.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    }
}
