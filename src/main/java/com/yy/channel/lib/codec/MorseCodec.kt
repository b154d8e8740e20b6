/*
 * Decodes text in which Morse symbols are hidden as zero-width characters. Each such character
 * becomes a dot, dash or slash, and the slash-separated groups are looked up as lowercase letters,
 * digits or the ※ mark. Visible characters pass through unchanged.
 */
package com.yy.channel.lib.codec

object MorseCodec {
    private val letterCodes = listOf(".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..")
    private val digitCodes = listOf("-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----.")
    private var markCode = "--...."     // ※Seperator
    // zero-width characters carry the Morse symbols
    private val symbolMap = mapOf(0x200D to "-", 0x200C to ".", 0x200B to "/")
    private val decodeMap = HashMap<String, String>()

    init {
        markCode = "--...."
        digitCodes.forEachIndexed { index, code -> decodeMap[code] = index.toString() }
        letterCodes.forEachIndexed { index, code -> decodeMap[code] = ('a' + index).toString() }
        decodeMap[markCode] = "※"
    }


    /**
     * Visible characters are wrapped in slashes so they split into their own part, and parts with
     * no code, including empty ones, are appended unchanged. For example, U+200C, U+200D and then
     * "x" give ".-/x/". That splits into ".-", "x" and "", which decode to "ax".
     */
    private fun decodeChars(sequence: CharSequence): StringBuilder {
        val ssb = StringBuilder()
        for (i in 0 until sequence.length) {
            val c = sequence[i]
            if (c.toInt() in symbolMap) {
                ssb.append(symbolMap[c.toInt()])
            } else {
                ssb.append("/").append(c).append("/")
            }
        }

        val parts = ssb.split("/")
        val sb = StringBuilder()
        parts.forEach {
            if (it in decodeMap) {
                sb.append(decodeMap[it])
            } else {
                sb.append(it)
            }
        }
        return sb
    }

    fun decode(content: CharSequence): String {
        return decodeChars(content).toString()
    }
}
