package tv.athena.util.image
