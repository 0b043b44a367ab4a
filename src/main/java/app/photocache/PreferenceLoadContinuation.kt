package app.photocache
