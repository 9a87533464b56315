package com.ralrara.game.snake.module.game.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.ralrara.game.snake.module.game.ui.BitmapLoader;
import com.ralrara.game.snake.module.game.ui.CameraMatrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Textured quads drawn with GLES 2.0. Callers fill entries of 18 floats (6 vertices of x, y,
 * slot); slot n draws with texture n - 1 of initTextures. Runs on the GL thread; textures are
 * uploaded on the first beginBatch of each GL context.
 */
public class MultiTextureBatch {

    /**
     * One quad: 2 triangles of 3 vertices, each x, y, slot.
     */
    private static final int ENTRY_FLOATS = 18;
    /** Uploaded per vertex: x, y, u, v. */
    private static final int VERTEX_FLOATS = 4;
    /** Texture coordinates of the six vertices of an entry (corners c1 c2 c3 c1 c3 c4). */
    private static final float[] UV = {1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1};

    private static final String VERTEX_SHADER =
            "uniform mat4 uMvp;\n"
            + "attribute vec2 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  vTexCoord = aTexCoord;\n"
            + "  gl_Position = uMvp * vec4(aPosition, 0.0, 1.0);\n"
            + "}\n";
    /** uFilter is the render tag: 1 draws the texture in grey (the filter layer). */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "uniform float uFilter;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  vec4 color = texture2D(uTexture, vTexCoord);\n"
            + "  float grey = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "  gl_FragColor = mix(color, vec4(grey, grey, grey, color.a), uFilter);\n"
            + "}\n";

    /** Bumped when a new GL context is created; programs and textures of older ones are gone. */
    private static int contextGeneration = 0;
    /**
     * The program is shared by every batch and rebuilt when its generation falls behind
     * contextGeneration.
     */
    private static int programGeneration = -1;
    private static int program;
    private static int mvpHandle;
    private static int textureHandle;
    private static int filterHandle;
    private static int positionHandle;
    private static int texCoordHandle;

    /**
     * Kept so the same images can be uploaded again into a new context.
     */
    private Bitmap[] bitmaps = new Bitmap[0];
    private int[] textureIds = new int[0];
    /**
     * -1 never equals a generation, forcing an upload on first use.
     */
    private int textureGeneration = -1;
    private float[] vertices;
    private int entryCount;
    private FloatBuffer buffer;

    public MultiTextureBatch(int maxEntries) {
        vertices = new float[maxEntries * ENTRY_FLOATS];
    }

    /** Called from Renderer.onSurfaceCreated. */
    public static void onContextCreated() {
        contextGeneration++;
    }

    /** Each element is a Bitmap or an Integer drawable id. */
    public void initTextures(Object[] tex) {
        bitmaps = new Bitmap[tex.length];
        for (int i = 0; i < tex.length; i++) {
            if (tex[i] instanceof Bitmap) {
                bitmaps[i] = (Bitmap) tex[i];
            } else {
                bitmaps[i] = BitmapLoader.loadBitmap((Integer) tex[i]);
            }
        }
        // New textures force an upload at the next beginBatch.
        textureGeneration = -1;
    }

    /** Returns room for the given number of entries, growing past the initial size if needed. */
    public float[] allocateVertices(int entries) {
        if (vertices.length < entries * ENTRY_FLOATS) {
            // Doubles past the request, so 600 entries get room for 1200. Old contents are not
            // copied, so callers fill after allocating.
            vertices = new float[entries * 2 * ENTRY_FLOATS];
        }
        // Only the first entryCount entries are uploaded and drawn, whatever the array holds
        // beyond.
        entryCount = entries;
        return vertices;
    }

    /** Uploads the filled entries and binds the program and the camera's matrix. */
    public void beginBatch() {
        ensureProgram();
        // At most one upload per context; ids from an earlier context are not reused.
        if (textureGeneration != contextGeneration) {
            uploadTextures();
        }
        int floats = entryCount * 6 * VERTEX_FLOATS;
        if (buffer == null || buffer.capacity() < floats) {
            // Capacity is doubled like the vertex array. It is a direct buffer in native order, 4
            // bytes per float, as glVertexAttribPointer needs.
            buffer = ByteBuffer.allocateDirect(floats * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        ((Buffer) buffer).clear();
        // Interleaves x, y from each 3-float vertex with its UV and drops the slot.
        for (int v = 0; v < entryCount * 6; v++) {
            // v % 6 is the vertex's place in its entry, so every entry gets the same UVs.
            int uv = (v % 6) * 2;
            buffer.put(vertices[v * 3]);
            buffer.put(vertices[v * 3 + 1]);
            buffer.put(UV[uv]);
            buffer.put(UV[uv + 1]);
        }
        GLES20.glUseProgram(program);
        // Takes the camera's matrix as it is now, so setLookAt must come before beginBatch.
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false, CameraMatrix.currentMvp(), 0);
        GLES20.glUniform1i(textureHandle, 0);
        ((Buffer) buffer).position(0);
        // Stride is 16 bytes: four floats per vertex.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, VERTEX_FLOATS * 4, buffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        ((Buffer) buffer).position(2);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, VERTEX_FLOATS * 4, buffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
    }

    public void draw(float renderTag) {
        drawEntries(0, entryCount, renderTag);
    }

    /** Everything but the last entry (the name label). */
    public void drawAllButLast(float renderTag) {
        // With no entries, count is -1 and nothing is drawn.
        drawEntries(0, entryCount - 1, renderTag);
    }

    /** Only the last entry, so the shield's off phase shows just its label. */
    public void drawLast(float renderTag) {
        // Needs at least one entry.
        drawEntries(entryCount - 1, 1, renderTag);
    }

    /** Draws entries in order, one call per run of entries sharing a texture. */
    private void drawEntries(int first, int count, float renderTag) {
        GLES20.glUniform1f(filterHandle, renderTag);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        int end = first + count;
        int runStart = first;
        while (runStart < end) {
            // The slot comes from the entry's first vertex. Adjacent entries with the same slot
            // share one bind and one draw call.
            int slot = (int) vertices[runStart * ENTRY_FLOATS + 2];
            int runEnd = runStart + 1;
            while (runEnd < end && (int) vertices[runEnd * ENTRY_FLOATS + 2] == slot) {
                runEnd++;
            }
            // Valid slots run from 1 to the texture count; slot 0 has no texture.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[slot - 1]);
            // An entry's first vertex is its index times 6.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, runStart * 6, (runEnd - runStart) * 6);
            runStart = runEnd;
        }
    }

    private void uploadTextures() {
        textureIds = new int[bitmaps.length];
        GLES20.glGenTextures(bitmaps.length, textureIds, 0);
        for (int i = 0; i < bitmaps.length; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // The bitmaps stay referenced after upload, for later contexts.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmaps[i], 0);
        }
        textureGeneration = contextGeneration;
    }

    private static void ensureProgram() {
        // One program per context, shared by every batch.
        if (programGeneration == contextGeneration) {
            return;
        }
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        mvpHandle = GLES20.glGetUniformLocation(program, "uMvp");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        filterHandle = GLES20.glGetUniformLocation(program, "uFilter");
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        programGeneration = contextGeneration;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
