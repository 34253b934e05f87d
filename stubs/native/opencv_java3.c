/* Stand-in for OpenCV 3's native library libopencv_java3.so: empty, as the stand-in's work is done in Java
 * (stubs/org/opencv); it exists so that System.loadLibrary("opencv_java3") finds a library of that name. */
int opencv_java3_stand_in;
