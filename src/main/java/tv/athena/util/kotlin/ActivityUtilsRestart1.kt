package tv.athena.util.kotlin
