package platform

/** Stand-in for Compose ui's view attachment (internal) that a disposable effect detaches. */
class ViewAttachment
