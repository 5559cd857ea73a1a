/*
 * Measures how alike two images are by counting the bits that differ across their packed ARGB
 * pixels. compareBitmaps first rescales both bitmaps to one requested size. computeSimilarity
 * starts from file paths, reads only the bounds of each file, and compares full decodes only when
 * both sizes match. Both return 1 minus the share of differing bits, so 1 means identical pixel
 * data. compareImagesInDirectory passes file paths through computeSimilarity and logs the results,
 * and one shared stateless instance serves all callers.
 */
package com.pritalia.peltatec.devinfo.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import android.util.Log
import java.io.File

class BitmapSimilarity private constructor() {


    /**
     * 将图片src经过缩放后与目标大小相同
     *
     * @param src       源bitmap
     * @param newWidth  新宽度
     * @param newHeight 新高度
     * @return 新bitmap
     */
    private fun scaleBitmap(src: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val oldWidth = src.width
        val oldHeight = src.height
        val scaleRatio = newWidth.toFloat() / oldWidth.toFloat()
        val scaleHeight = newHeight.toFloat() / oldHeight.toFloat()
        // Each side is scaled by its own ratio so the result always has the requested size; e.g.
        // 200x100 into 64x64 takes 0.32 and 0.64 and yields 64x64.
        // 创建新的Matrix对象
        val matrix = Matrix()

        // 设置图片的缩放比例
        matrix.postScale(scaleRatio, scaleHeight)
        // Copies the whole source through the matrix; passing false turns off bilinear filtering,
        // so pixels are sampled without smoothing.
        return Bitmap.createBitmap(
                src, 0, 0, oldWidth, oldHeight, matrix, false
        )
    }

    /**
     * 将图片src经过缩放后与目标大小相同,并将两张图进行比较输出相似度
     * @param bitmap1 图片1
     * @param bitmap2 图片2
     * @param reqWidth 缩放后的宽度
     * @param reqHeight 缩放后的高度
     * @return 相似度
     */
    fun compareBitmaps(bitmap1: Bitmap, bitmap2: Bitmap, reqWidth: Int, reqHeight: Int): Float {
        // Both inputs are scaled to reqWidth x reqHeight first, which gives the two pixel arrays
        // the same length so one index can walk both.
        val resizedBitmap1: Bitmap = scaleBitmap(bitmap1, reqWidth, reqHeight)
        val resizedBitmap2: Bitmap = scaleBitmap(bitmap2, reqWidth, reqHeight)
        val pixels1 = IntArray(resizedBitmap1.width * resizedBitmap1.height)
        val pixels2 = IntArray(resizedBitmap2.width * resizedBitmap2.height)
        resizedBitmap1.getPixels(pixels1, 0, resizedBitmap1.width, 0, 0, resizedBitmap1.width, resizedBitmap1.height)
        resizedBitmap2.getPixels(pixels2, 0, resizedBitmap2.width, 0, 0, resizedBitmap2.width, resizedBitmap2.height)
        var hammingDistance = 0
        var i = 0
        while (i < pixels1.size) {
            // XOR leaves a 1 for each bit that differs between the two packed ARGB ints and
            // bitCount counts them, so alpha and every color channel all contribute.
            hammingDistance += Integer.bitCount(
                    pixels1[i] xor pixels2[i]
            )
            i++
        }
        // Divides by the total bit count of 32 per pixel; e.g. 2x2 images with 32 differing bits
        // give 1 - 32/128 = 0.75.
        return 1 - hammingDistance.toFloat() / (pixels1.size * 32)
    }

    /**
     * Reads one file twice with the same Options object: first a bounds-only pass, then a full
     * decode.
     */
    private fun decodeBitmap(path: String): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true // 读取图片信息而不加载整个图片
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth
        val height = options.outHeight
        val bigSide = 64
        var decreaseWidth = width
        var decreaseHeight = height
        while (decreaseWidth > bigSide || decreaseHeight > bigSide) {
            decreaseWidth /= 2
            decreaseHeight /= 2
        }
        // Clearing the flag makes the second call on the same options produce a full bitmap.
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * 对比两张图的相似度
     * @param source 图片1路径
     * @param target 图片2路径
     * @return 相似度，尺寸不一致时返回100
     */
    fun computeSimilarity(source: String, target: String): Float {
        //先校验尺寸是否一致
        val checkOption1 = BitmapFactory.Options()
        checkOption1.inJustDecodeBounds = true // 读取图片信息而不加载整个图片
        BitmapFactory.decodeFile(source, checkOption1)
        val checkOption2 = BitmapFactory.Options()
        checkOption2.inJustDecodeBounds = true // 读取图片信息而不加载整个图片
        BitmapFactory.decodeFile(target, checkOption2)
        // outWidth > 0 rejects a source whose bounds could not be read, and the equal-size check
        // is what lets the indices of pixels1 also index pixels2 below.
        if (checkOption1.outWidth > 0 && checkOption1.outWidth == checkOption2.outWidth && checkOption1.outHeight == checkOption2.outHeight) {
            val bitmap1 = decodeBitmap(source)
            val bitmap2 = decodeBitmap(target)
            Log.d("sim", "sourceBitmap.width=" + bitmap1.width + "_" + bitmap2.width)
            val pixels1 = IntArray(bitmap1.width * bitmap1.height)
            val pixels2 = IntArray(bitmap2.width * bitmap2.height)
            bitmap1.getPixels(pixels1, 0, bitmap1.width, 0, 0, bitmap1.width, bitmap1.height)
            bitmap2.getPixels(pixels2, 0, bitmap2.width, 0, 0, bitmap2.width, bitmap2.height)
            var hammingDistance = 0
            for (i in pixels1.indices) {
                hammingDistance += Integer.bitCount(
                        pixels1[i] xor pixels2[i]
                )
            }
            return 1 - hammingDistance.toFloat() / (pixels1.size * 32)
        }
        // 100 lies outside the 0..1 range of real results, so callers can tell a size mismatch
        // apart, as compareImagesInDirectory does.
        return 100f
    }

    /**
     * 在同一个目录下对比不同图片的相似度
     *
     * @param root 目录
     */
    fun compareImagesInDirectory(root: File) {
        // The suffix match is case-sensitive, so names ending in .JPG or .PNG are not listed.
        val files = root.listFiles { file: File ->
            file.name.endsWith(".jpg") || file.name.endsWith(".png") || file.name.endsWith(".jpeg")
        }
        val firstImg = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_20230220_105941.jpg")
        // Starts at index 1, so the first listed file is never compared; each later image is
        // checked against a fixed reference photo and logged only when the sizes matched.
        for (k in 1 until files.size) {
            val secondImg = files[k]
            val similarity = computeSimilarity(firstImg.absolutePath, secondImg.absolutePath)
            if (similarity < 100f) {
                Log.d("sim", firstImg.absolutePath + "_" + secondImg.absolutePath + "_" + similarity)
            }
        }
        // A second fixed photo is compared and logged unconditionally, including a 100 mismatch
        // result.
        val test = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_20230220_105938.jpg")
        val testSim = computeSimilarity(firstImg.absolutePath, test.absolutePath)
        Log.d("sim", firstImg.absolutePath + "_" + test.absolutePath + "_" + testSim)
    }

    companion object {
        /**
         * Created once when the companion initializes; the private constructor makes getInstance
         * the only way to obtain it.
         */
        private val instance = BitmapSimilarity()
        fun getInstance(): BitmapSimilarity {
            return instance
        }
    }
}
