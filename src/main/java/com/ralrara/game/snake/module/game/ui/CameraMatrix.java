/*
 * Holds one shared camera as static state. setOrtho fills the projection, setLookAt fills the view
 * and republishes the eye position as a float buffer, and initModel builds a zero-degree rotation,
 * which is the identity. computeMvp multiplies projection by view by a given pose; currentMvp uses
 * the stored model and so needs initModel first. Every result lands in one static array, so
 * callers copy it before the next call if they keep it.
 */
package com.ralrara.game.snake.module.game.ui;

import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CameraMatrix {
    private static float[] projectionMatrix = new float[16];
    private static float[] viewMatrix = new float[16];
    private static float[] modelMatrix;
    private static float[] mvpMatrix = new float[16];
    private static float[] viewModelMatrix = new float[16];
    static float[][] matrixPool = new float[10][16];
    static int poolIndex = 0;
    public static FloatBuffer eyeBuffer;
    /**
     * Twelve bytes hold the three eye floats; direct, and switched to native byte order before
     * use.
     */
    static ByteBuffer eyeByteBuffer = ByteBuffer.allocateDirect(12);
    static float[] eyePosition = new float[3];
    static ByteBuffer scratchBuffer = ByteBuffer.allocateDirect(12);
    public static float[] origin = new float[]{0.0f, 0.0f, 0.0f};

    public static void initModel() {
        modelMatrix = new float[16];
        Matrix.setRotateM(modelMatrix, 0, 0.0f, 1.0f, 0.0f, 0.0f);
    }

    public static void setOrtho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, near, far);
    }

    public static void setLookAt(float eyeX, float eyeY, float eyeZ,
                                 float lookX, float lookY, float lookZ,
                                 float upX, float upY, float upZ) {
        Matrix.setLookAtM(viewMatrix, 0, eyeX, eyeY, eyeZ, lookX, lookY, lookZ, upX, upY, upZ);
        eyePosition[0] = eyeX;
        eyePosition[1] = eyeY;
        eyePosition[2] = eyeZ;
        ((Buffer) eyeByteBuffer).clear();
        eyeByteBuffer.order(ByteOrder.nativeOrder());
        eyeBuffer = eyeByteBuffer.asFloatBuffer();
        eyeBuffer.put(eyePosition);
        ((Buffer) eyeBuffer).position(0);
    }

    /**
     * modelPose is a 16-float column-major matrix, as android.opengl.Matrix expects.
     */
    public static float[] computeMvp(float[] modelPose) {
        Matrix.multiplyMM(viewModelMatrix, 0, viewMatrix, 0, modelPose, 0);
        // Computes projection × (view × model); the result may not overlap an input, so view ×
        // model goes to its own array. The returned array is overwritten on the next call.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewModelMatrix, 0);
        return mvpMatrix;
    }

    public static float[] currentMvp() {
        return computeMvp(modelMatrix);
    }
}
