package tv.athena.util.format

fun String.formatCompat(vararg args: Any?): String {
  var fmt = this
  try {
    // With no args the string is returned unchanged, so a literal % survives.
    if (args.isNotEmpty()) {
      // Uses the default locale; a bad pattern or mismatched args throws and is swallowed.
      fmt = String.format(fmt, *args)
    }
  } catch (e: Exception) {
    // formatting failed: fall back to the unformatted string
  }

  return fmt
}
