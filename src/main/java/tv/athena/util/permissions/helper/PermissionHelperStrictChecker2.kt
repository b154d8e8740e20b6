package tv.athena.util.permissions.helper
