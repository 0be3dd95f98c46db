/* Stand-in for the video platform SDK native libraries: empty; the build makes seven empty .so files of it. */
