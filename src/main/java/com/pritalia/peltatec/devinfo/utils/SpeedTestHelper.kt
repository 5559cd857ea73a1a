/*
 * Measures network performance against speed-test servers. It fetches the client's settings and a
 * server list as XML over HTTP, turns them into ClientInfo and ServerInfo objects with a pull
 * parser, and times pings, downloads and uploads. fetchConfig and fetchServers each open a
 * connection and hand a 200 response body to a parse method; that method closes the stream and
 * walks from the settings root down to the client or servers element. measurePing, testDownload
 * and testUpload are independent of each other and report through return values or callbacks. All
 * network calls block, so on Android they must run off the main thread.
 */
package com.pritalia.peltatec.devinfo.utils

import android.util.Log
import android.util.Xml
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import model.ClientInfo
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The constructor is private, so callers reach the single object through instance in the
 * companion.
 */
class SpeedTestHelper private constructor() {

    /**
     * Passed to every require call and never reassigned in this class; while it is null, require
     * accepts the named tag in any namespace.
     */
    private var namespace: String? = null

    /**
     * The use block closes the stream even on a parse error. nextTag moves past the XML
     * declaration and whitespace to the root start tag, which readSettings then requires to be
     * settings.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseConfig(stream: InputStream): ClientInfo? {
        stream.use { stream ->
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            // auto-detect the encoding from the stream
            parser.setInput(stream, null)
            parser.nextTag()
            return readSettings(parser)
        }
    }

    /**
     * Same setup as parseConfig but hands the root to readServers; the result is null when
     * settings holds no servers element.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseServers(stream: InputStream): List<ServerInfo>? {
        stream.use { stream ->
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            // auto-detect the encoding from the stream
            parser.setInput(stream, null)
            parser.nextTag()
            return readServers(parser)
        }
    }

    /**
     * Copies every attribute of the current client start tag into a map, so a repeated name keeps
     * its last value. All five attributes are required: a missing one throws NullPointerException,
     * and a non-numeric lat or lon throws NumberFormatException. fetchConfig catches neither of
     * these. The parser is left on the client start tag.
     */
    private fun parseClient(parser: XmlPullParser): ClientInfo {
        val attributeCount = parser.attributeCount
        val attrs = HashMap<String?, String>()
        for (idx in 0 until attributeCount) {
            val key = parser.getAttributeName(idx)
            val value = parser.getAttributeValue(idx)
            attrs[key] = value
        }
        val ip = attrs["ip"]!!
        val lat = attrs["lat"]!!
        val lon = attrs["lon"]!!
        val isp = attrs["isp"]!!
        val country = attrs["country"]!!
        val info = ClientInfo(
            ip,
            java.lang.Double.valueOf(lat), java.lang.Double.valueOf(lon), isp, country
        )

        return info
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readSettings(parser: XmlPullParser): ClientInfo? {
        var info: ClientInfo? = null
        parser.require(XmlPullParser.START_TAG, namespace, "settings")
        // next stops the loop at the first END_TAG of any element, not only the closing settings
        // tag. For an empty client element, that is client's own end tag, which comes right after
        // parseClient returns. The result is null if no client start tag is met before then.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            Log.d("xml", "name=$name")
            if (name == "client") {
                info = this.parseClient(parser)
            }
        }

        return info
    }

    /**
     * Expects the parser on the servers start tag and returns with it on the matching end tag,
     * which the final require checks. nextTag skips whitespace but throws XmlPullParserException
     * on other text, so servers must contain only elements.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readServerList(parser: XmlPullParser): List<ServerInfo> {
        parser.require(XmlPullParser.START_TAG, namespace, "servers")
        val list = ArrayList<ServerInfo>()
        var eventType = parser.nextTag()
        while (eventType != XmlPullParser.END_TAG) {
            val name = parser.name
            // Every server element needs all eight attributes, and lat and lon must parse as
            // doubles; otherwise NullPointerException or NumberFormatException ends the whole
            // parse.
            if (name == "server") {
                val attributeCount = parser.attributeCount
                val attrs = HashMap<String, String>()
                for (idx in 0 until attributeCount) {
                    val key = parser.getAttributeName(idx)
                    val value = parser.getAttributeValue(idx)
                    attrs[key] = value
                }
                val location = ServerInfo(
                    attrs["url"]!!,
                    attrs["lat"]!!.toDouble(),
                    attrs["lon"]!!.toDouble(),
                    attrs["name"]!!,
                    attrs["country"]!!,
                    attrs["cc"]!!,
                    attrs["sponsor"]!!,
                    attrs["host"]!!
                )
                list.add(location)
                attrs.clear()
                // find end of tag
                eventType = parser.nextTag()
                // For a self-closing server element the first nextTag already returns its end tag.
                // The outer nextTag then moves to the next sibling or to the servers end tag.
                while (eventType != XmlPullParser.END_TAG) {
                    eventType = parser.nextTag()
                }
            }
            eventType = parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, namespace, "servers")
        return list
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readServers(parser: XmlPullParser): List<ServerInfo>? {
        var serkuat: List<ServerInfo>? = null
        parser.require(XmlPullParser.START_TAG, namespace, "settings")
        // Scans the children of settings the same way readSettings does. readServerList leaves the
        // parser on the servers end tag, so the following next moves past it.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            if (name == "servers") {
                serkuat = readServerList(parser)
            }
        }
        return serkuat
    }

    /**
     * Appends a newline after every line, including the last, so "a\nb" and "a\nb\n" both give
     * "a\nb\n" and an empty stream gives "". Decoding uses the platform default charset.
     */
    fun readText(inputStream: InputStream): String {
        val sb = StringBuilder()
        val br = BufferedReader(
            InputStreamReader(inputStream)
        )
        var read: String? = br.readLine()

        while (read != null) {
            sb.append(read)
            sb.append('\n')
            read = br.readLine()
        }
        return sb.toString()
    }

    /**
     * Scales the absolute latitude and longitude differences by separate fixed factors and returns
     * the hypotenuse they form. Both points take longitude before latitude, and identical points
     * give 0.
     */
    fun distance(centerLon: Double, centerLat: Double, targetLon: Double, targetLat: Double): Double {
        val x = Math.abs(centerLat - targetLat) * 102834.74258026089
        val y = Math.abs(centerLon - targetLon) * 111712.69150641056
        return Math.sqrt(x * x + y * y)
    }

    /** The configuration and server-list service; the system property "speedtest.url" points it at another server. */
    private fun serverUrl(): String = System.getProperty("speedtest.url") ?: "https://www.speedtest.net"

    /**
     * Reading responseCode sends the request. Any status other than 200 returns null, as do IO and
     * parse failures, which are only printed.
     */
    fun fetchConfig(): ClientInfo? {
        try {
            val url = URL("${serverUrl()}/speedtest-config.php")
            val conn = url.openConnection()
            val httpConn = conn as HttpURLConnection
            Log.d("xml","code=" + httpConn.responseCode)
            if (httpConn.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = httpConn.inputStream
                val config = parseConfig(inputStream)
                Log.d("xml", "results:$config")
                return config
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Requests the url five times and returns the rounded minimum ping and jitter in milliseconds.
     */
    fun measurePing(url: String): Pair<Double, Double> {
        // An IOException on any attempt abandons the remaining attempts and the method returns
        // (0.0, 0.0).
        try {
            var jitter = 0.0
            var min = Double.MAX_VALUE
            var oldMin = 0.0
            var last = -1.0
            var pingCount = 0
            var httpURLConnection : URLConnection?
            Log.d("speed","$url:${url.withHttpPrefix()}")
            // Exactly five attempts are made; a non-200 reply uses up an attempt but adds no
            // sample.
            while (pingCount < 5) {
                pingCount += 1
                httpURLConnection = URL(url.withHttpPrefix()).openConnection()
                // openConnection does not connect yet, so each sample covers sending the request,
                // receiving the headers and obtaining the body stream.
                val pingTimeInMillis = System.nanoTime()
                if (httpURLConnection != null) {
                    httpURLConnection as HttpURLConnection
                    val code = httpURLConnection.responseCode
                    Log.d("speed","${url.withHttpPrefix()}:$code")
                    if (code == HttpURLConnection.HTTP_OK) {
                        val inputStream: InputStream = httpURLConnection.inputStream
                        val end = System.nanoTime()
                        // Half the elapsed nanoseconds, in milliseconds: 40,000,000 ns gives 20.0.
                        val v = ((end - pingTimeInMillis) / 2) / 1000000.0
                        if (v < min) min = v
                        if (last != -1.0) {
                            val vd = abs(v - last)
                            // Jitter rises fast and falls slowly. Starting from 0, samples of 20
                            // then 30 differ by 10, which is above 0, giving 0*0.3+10*0.7 = 7. A
                            // next sample of 25 differs by 5, which is below 7, giving 7*0.8+5*0.2
                            // = 6.6.
                            jitter =
                                if (vd > jitter) jitter * 0.3 + vd * 0.7
                                else jitter * 0.8 + vd * 0.2
                        }
                        Log.d("ok", "jitter:$jitter" + "ping:$min")
                        Log.d("speed", "ping:${roundTo(min, 2)},${roundTo(jitter, 2)}")
                        // oldMin only changes on a successful attempt, so it stays 0.0 when every
                        // attempt fails.
                        oldMin = min
                        last = v

                    }
                    httpURLConnection.disconnect()
                }
            }
            Log.d("speed","jitter:${roundTo(jitter, 2)}" +"ping:${roundTo(oldMin, 2)}")
            return Pair(roundTo(oldMin, 2), roundTo(jitter, 2))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Pair(0.0, 0.0)
    }

    /**
     * Works like fetchConfig for the server list: a non-200 status or a failure gives null.
     */
    fun fetchServers(): List<ServerInfo>? {
        try {
            val url = URL("${serverUrl()}/speedtest-servers-static.php")
            val conn = url.openConnection()
            val httpConn = conn as HttpURLConnection

            if (httpConn.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = httpConn.inputStream
                return parseServers(inputStream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * If this string does not already have an http prefix, this method prepends
     * http:// to it.
     * @return String
     */
    fun String.withHttpPrefix(): String {
        if (!this.startsWith("http")) return "http://" + this
        return this
    }

    /**
     * NaN becomes 0.0. BigDecimal takes the double's exact binary value, and HALF_EVEN sends exact
     * ties to the even digit: roundTo(1.125, 2) gives 1.12 and roundTo(1.375, 2) gives 1.38.
     */
    fun roundTo(value: Double, scale: Int): Double {
        val r = if (value.isNaN()) 0.0 else value
        return try {
            BigDecimal(r).setScale(scale, RoundingMode.HALF_EVEN).toDouble()
        } catch (nfe: NumberFormatException) {
            r // infinite values cannot be converted to BigDecimal
        }
    }


    /**
     * Downloads two images whose names are appended directly to downloadURL, so downloadURL must
     * end with a path separator. One start time and one byte total span both files, so each
     * reported speed is cumulative from before the first request.
     */
    fun testDownload(downloadURL: String, callback: (Double, Boolean) -> Unit) {
        val urlList: ArrayList<String> = ArrayList()
        urlList.add("${downloadURL}random3000x3000.jpg")
        urlList.add("${downloadURL}random4000x4000.jpg")
        var time_start: Long
        var time_end: Long
        var maxSpeed = 0.0
        var totalRead = 0L
        time_start = System.currentTimeMillis()
        for (url in urlList) {
            try {
                Log.d("speed", "download.url:" + url)
                val urlConnection = URL(url).openConnection()
                if (urlConnection != null) {
                    val httpURLConnection = urlConnection as HttpURLConnection
                    if (httpURLConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        val buffer = ByteArray(1024*10)
                        var bytesRead: Long
                        var mbps: Double
                        val fileSize = httpURLConnection.contentLength.toLong() / (1000000)
                        val inStream: InputStream = httpURLConnection.inputStream
                        while (inStream.read(buffer).also { bytesRead = it.toLong() } >= 0) {
                                totalRead += bytesRead
                                time_end = System.currentTimeMillis()
                                // Megabits per second including the 1.06 factor: 5,000,000 bytes
                                // after 2,000 ms gives 8*5000000*1.06/1000000/2 = 21.2.
                                mbps = ((8 * totalRead) * 1.06) / 1000000 / ((time_end-time_start)/1000.0)
                                Log.d("speed",  "download.speed:" + roundTo(mbps, 2) + "MB/s")
                                if (mbps > maxSpeed) {
                                    maxSpeed = mbps
                                }
                                // Called with false after every buffer read. The closing call with
                                // true carries the peak and happens even when both downloads fail,
                                // in which case it reports 0.0.
                                callback(roundTo(mbps, 2), false)
                        }
                        time_end = System.currentTimeMillis()
                        Log.d("speed","download.speed:" + roundTo(maxSpeed, 2) + " MB/s")
                    }
                }
            } catch (e2: IOException) {
                e2.printStackTrace()
                Log.d("speed","error:" + e2.localizedMessage)
            }
        }
        callback(roundTo(maxSpeed, 2),true)
    }

    /**
     * POSTs the same zero-filled buffer of 153,600 bytes repeatedly until just over ten seconds
     * have passed, reporting through callback the same way testDownload does.
     */
    fun testUpload(uploadURL: String, callback: (Double, Boolean) -> Unit) {
        val buffer = ByteArray(1024 * 150)
        val urlConnection: URLConnection
        var overallSent = 0.0
        var time_start = 0L
        var time_end: Long
        var duration: Double
        var maxSpeed = 0.0
        var mbps: Double

        try {
            // The clock starts before the connection is opened, so connection setup counts toward
            // the early samples.
            time_start = System.currentTimeMillis()
            val url = URL(uploadURL)
            urlConnection = url.openConnection()
            val httpURLConnection = urlConnection as HttpURLConnection
            httpURLConnection.doInput = true
            httpURLConnection.doOutput = true
            // Sent as it is written: a body of unknown length would otherwise be kept in memory until the end.
            httpURLConnection.setChunkedStreamingMode(0)
            httpURLConnection.requestMethod = "POST"
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive")

            val outputStream = DataOutputStream(httpURLConnection.outputStream)

            while (true) {
                time_end = System.currentTimeMillis()
                if (time_start == 0L) time_start = System.currentTimeMillis()
                // overallSent grows by 150 per block written. After 10 blocks in 2 s the rate is
                // 8*1500*1.06/1000/2 = 6.36.
                overallSent += 150.0
                outputStream.write(buffer, 0, 1024 * 150)
                outputStream.flush()
                time_end = System.currentTimeMillis()
                if (overallSent >= 0) {
                    mbps = 8 * overallSent*1.06 / 1000 / ((time_end - time_start) / 1000.0)
                    Log.d("speed", "fileSize:" + 8 * overallSent*1.06 / 1000)
                    Log.d("speed", "time:" + (time_end - time_start) / 1000.0)
                    Log.d("speed", "upload:" + roundTo(mbps, 2) + "MB/s")
                    if (mbps > maxSpeed) {
                        maxSpeed = mbps
                    }
                    callback(roundTo(mbps, 2), false)
                }
                time_end = System.currentTimeMillis()
                duration = (time_end - time_start) / 1000.0
                Log.d("speed", "duration:$duration")
                // The loop ends only when more than ten seconds have passed since time_start, or
                // when a write throws.
                if (duration > 10.0) {
                    break
                }
            }
            callback(roundTo(maxSpeed, 2), true)
            Log.d("speed", "httpURLConnection.close()")
            outputStream.close()
            httpURLConnection.disconnect()
        } catch (e2: IOException) {
            e2.printStackTrace()
            Log.d("speed", "upload.error:" + e2.localizedMessage)
        }
    }

    companion object {
        const val EARTH_RADIUS = 6371000
        /**
         * The SYNCHRONIZED lazy creates the helper on first access under a lock, so concurrent
         * callers all get the same object.
         */
        private val instanceLazy: Lazy<SpeedTestHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::SpeedTestHelper)
        val instance: SpeedTestHelper get() = instanceLazy.value
    }
}
