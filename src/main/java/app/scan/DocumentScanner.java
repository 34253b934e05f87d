/*
 * Finds a document-like quadrilateral in a photo and straightens a given quadrilateral into an
 * upright image, calling OpenCV's native bindings directly. detectDocument shrinks the image so
 * its longer side is 600 pixels and blurs it. For channels 0 to 2 it then runs an edge pass and a
 * threshold pass, simplifies each contour to a polygon, and keeps four-cornered, convex,
 * near-right-angled ones of plausible size. The largest kept polygon is scaled back to the input's
 * coordinates and returned, or null if none qualifies. warpToQuad sorts four corners by position
 * and maps that region onto a rectangle whose sides average the quad's opposite edges.
 */
package app.scan;

import android.graphics.Bitmap;

import org.opencv.utils.Converters;

import imaging.util.convert.bitmap.ImageEnhancer;

import org.opencv.core.MatOfPoint;
import org.opencv.core.CvType;
import org.opencv.core.Point;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.core.MatOfInt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * The static initialiser loads the opencv_java3 native library the first time the class is used,
 * so the native Imgproc, Core and Mat calls below have their implementations available.
 */
public class DocumentScanner
{
    static { System.loadLibrary("opencv_java3"); }

    // Comparator used to sort the quads by area, largest first.
    public static Comparator<MatOfPoint2f> areaComparator =
            new Comparator()
            {
                // Sorts in descending order of area.
                @Override
                public int compare( Object o1, Object o2 )
                {
                    MatOfPoint2f d1 = (MatOfPoint2f) o1;
                    MatOfPoint2f d2 = (MatOfPoint2f) o2;
                    double area1 = Imgproc.contourArea_1( d1.nativeObj );
                    double area2 = Imgproc.contourArea_1( d2.nativeObj );
                    // The arguments are swapped so a larger area sorts first, e.g. areas 500 (o1)
                    // and 300 (o2) give Double.compare(300, 500) = -1, placing the 500 quad ahead.
                    return Double.compare( area2, area1 );
                }
            };

    /**
     * Document scanning algorithm: looks for the largest convex quad in the image.
     *
     * @param contents the image to scan
     * @return the detected quad in the coordinates of {@code contents}, or null if none was found
     */
    public MatOfPoint2f detectDocument( Bitmap contents )
    {
        // convert bitmap to mat
        Mat _inMat = ImageEnhancer.toMat( contents );
        // compute downsample ratio
        double ratio = 600.0 / Math.max( _inMat.cols(), _inMat.rows() );

        // set up mats
        Size downAmount = new Size(
                _inMat.cols() * ratio, _inMat.rows() * ratio );
        // inSmall gets the scaled size; for example a 1200x800 input gives ratio 0.5 and a 600x400
        // target.
        Mat inSmall = new Mat( downAmount, _inMat.type() );
        Mat grayLarge = new Mat();
        Mat edges = new Mat();
        List<MatOfPoint> contours = new ArrayList();
        // squares gathers accepted quads from every channel and every pass, so the final choice is
        // made across all six edge maps.
        List<MatOfPoint2f> squares = new ArrayList();

        // downsample image
        Imgproc.resize_1( _inMat.nativeObj, inSmall.nativeObj, downAmount.width, downAmount.height );

        // blur image
        Imgproc.medianBlur_0( inSmall.nativeObj, grayLarge.nativeObj, 9 );

        // single-channel target with the size of the blurred image
        Mat gray = new Mat( new Size( Mat.n_size( grayLarge.nativeObj ) ), 0 );

        // single-element lists passed to mixChannels
        List<Mat> sources = new ArrayList<Mat>();
        // mixChannels takes lists of Mats: the single source is the blurred image and the single
        // destination is gray, which each channel iteration overwrites.
        sources.add( grayLarge );

        List<Mat> destinations = new ArrayList<Mat>();
        destinations.add( gray );

        // pixel count of the downsampled image
        final int smallArea = inSmall.rows() * inSmall.cols();

        // loop over the channels
        for ( int c = 0; c < 3; c++ )
        {
            // copy channel c of the blurred image into gray
            MatOfInt mixChannels = new MatOfInt( new int[]{ c, 0 } );
            // The pair {c, 0} copies channel c of the blurred image into channel 0 of gray, so
            // iterations 0, 1 and 2 analyse each channel separately; the input therefore needs at
            // least three channels.
            Core.mixChannels_0( Converters.vector_Mat_to_Mat( sources ).nativeObj,
                    Converters.vector_Mat_to_Mat( destinations ).nativeObj, mixChannels.nativeObj );

            // loop over thresholding techniques
            int thrshld = 0;
            // Two passes per channel: pass 0 uses Canny edges and pass 1 a fixed threshold.
            while ( thrshld < 2 )
            {
                // check for canny algorithm
                if ( thrshld == 0 )
                {
                    // canny
                    Imgproc.Canny_3( gray.nativeObj, edges.nativeObj, 10, 20 );
                    // Dilating with a 3x3 kernel of ones thickens the edges and closes small gaps,
                    // so an outline broken by a pixel or two can still form one closed contour.
                    Mat ones = new Mat( Mat.n_ones( 3, 3, 0 ) );
                    Imgproc.dilate_2( edges.nativeObj, edges.nativeObj, ones.nativeObj );
                } else{
                    // binary threshold at mid-grey: pixels above 127 become 255
                    Imgproc.threshold_0( gray.nativeObj, edges.nativeObj, thrshld * 255 / 2, 255, Imgproc.THRESH_BINARY );
                }

                // find contours
                Mat hierarchy = new Mat();
                Mat convert = new Mat();
                // RETR_LIST returns every contour without nesting, and CHAIN_APPROX_SIMPLE keeps
                // only the end points of straight runs; the contours come back packed in convert,
                // one row per contour.
                Imgproc.findContours_1( edges.nativeObj, convert.nativeObj, hierarchy.nativeObj, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE );

                // list to save current contours
                List<Mat> contoursTemp = new ArrayList<Mat>( convert.rows() );
                // Unpacks convert by hand: it must be a single column of CV_32SC2 rows, each row
                // holding the two 32-bit halves of a native pointer to one contour Mat.
                int count = convert.rows();
                if ( CvType.CV_32SC2 != convert.type() || convert.cols() != 1 )
                    throw new IllegalArgumentException(
                            "CvType.CV_32SC2 != m.type() ||  m.cols()!=1\n" + convert );
                contoursTemp.clear();
                // read the native contour pointers, two ints per contour
                int siz[] = new int[count * 2];
                int type = convert.type();
                // The channel count comes from the type's encoded bits; once the CV_32SC2 check
                // has passed it is 2, so siz, with two ints per contour, is always a whole
                // multiple.
                int channels = ( type >> 3 ) + 1;
                if( siz.length % channels != 0 )
                    throw new UnsupportedOperationException(
                            "Provided data element number (" + siz.length + ") should be multiple of the Mat channels count (" + channels + ")" );
                if( ( type & 7 ) != 4 )
                    throw new UnsupportedOperationException( "Mat data type is not compatible: " + type );
                // Copies all count*2 ints in one native read starting at row 0, column 0.
                Mat.nGetI( convert.nativeObj, 0, 0, siz.length, siz );
                Mat mat;
                for ( int j = 0; j < count; j++ )
                {
                    // Rebuilds each 64-bit address: the first int becomes the high word and the
                    // second is masked to 32 unsigned bits so a negative low half cannot
                    // sign-extend; e.g. ints 1 and -1 give 0x00000001FFFFFFFF.
                    long m = ( ( (long)siz[ j * 2 + 0 ] ) << 32 ) & 0xffffffff00000000L;
                    long m1 = ( (long)siz[ j * 2 + 1 ] ) & 0xffffffffL;
                    mat = new Mat(  m | m1 );
                    contoursTemp.add( mat );
                }
                for ( Mat matOfPoint : contoursTemp )
                {
                    // The MatOfPoint is built from matOfPoint before that temporary's native
                    // handle is released; swapping these two calls would wrap a released object.
                    contours.add( new MatOfPoint( matOfPoint ) );
                    Mat.n_release( matOfPoint.nativeObj );
                }
                contoursTemp.clear();
                // convert's native object is released only after every contour has been wrapped.
                Mat.n_release( convert.nativeObj );

                for ( MatOfPoint item : contours )
                {
                    // approximate the contour
                    MatOfPoint2f temp = new MatOfPoint2f();
                    // Converts the integer contour to 32-bit float point pairs, the form passed to
                    // arcLength and approxPolyDP here.
                    Mat.n_convertTo( item.nativeObj, temp.nativeObj, CvType.CV_32FC2 );
                    double arclength = Imgproc.arcLength_0( temp.nativeObj, true );
                    MatOfPoint2f polygon = new MatOfPoint2f() ;
                    // The tolerance is 2% of the closed perimeter, e.g. a 1000-pixel outline may
                    // shift by up to 20 pixels, which lets a slightly ragged page edge collapse to
                    // its four corners.
                    Imgproc.approxPolyDP_0( temp.nativeObj, polygon.nativeObj, 0.02 * arclength, true );

                    MatOfPoint convertedPolygon = new MatOfPoint();
                    // An integer copy of the polygon is made because the convexity test below is
                    // given this converted form.
                    Mat.n_convertTo( polygon.nativeObj, convertedPolygon.nativeObj, 4 );
                    // check contour params against criteria
                    boolean condition = polygon.rows() == 4;
                    if ( condition )
                    {
                        // The area must lie between 20% and 98% of the downsampled image; for
                        // 600x400 (240000 pixels) that is 48000 to 235200, rejecting small specks
                        // and outlines covering almost the whole frame.
                        double bordersize = Math.abs( Imgproc.contourArea_1( polygon.nativeObj ) );
                        condition = !( bordersize < 0.2 * smallArea )
                                && !( bordersize > smallArea * 0.98 )
                                && Imgproc.isContourConvex_0( convertedPolygon.nativeObj );
                    }

                    if ( condition )
                    {
                        // temp variables MUST be initialized to 0!
                        double maxCosine = 0;

                        // acquire detected points
                        Point[] detectedPoints = polygon.toArray();
                        // For v = 2, 3, 4 it measures the angle at vertex v-1 (vertices 1, 2 and
                        // 3) between the edges to its neighbours v-2 and v%4.
                        for ( int v = 2; v < 5; v++ )
                        {
                            // find largest angle
                            Point p0 = detectedPoints[ v % 4 ];
                            Point p1 = detectedPoints[ v - 2 ];
                            Point p2 = detectedPoints[ v - 1 ];
                            double dx1 = p0.x - p2.x, dy1 = p0.y - p2.y,
                                    dx2 = p1.x - p2.x, dy2 = p1.y - p2.y;

                            double small = 1e-10;
                            double mul = dx1 * dx1 + dy1 * dy1;
                            double mul2 = dx2 * dx2 + dy2 * dy2;
                            double dotProduct = (  dx1 * dx2 + dy1 * dy2 );
                            // cosine is the normalised dot product of the two edge vectors, and
                            // the 1e-10 keeps the division finite when two vertices coincide;
                            // edges (10,0) and (0,10) give 0, a right angle.
                            double cosine = dotProduct / Math.sqrt( (  mul * mul2 ) + small );
                            maxCosine = Math.max( Math.abs( cosine ), maxCosine );
                        }

                        // take the contour as a potential square
                        condition = !( maxCosine >= 0.3 );
                    }
                    // keep the polygon as a candidate
                    if ( condition )
                    {
                        // A polygon reaches this point only if every checked corner has an
                        // absolute cosine below 0.3, that is, an angle of roughly 72.5 to 107.5
                        // degrees.
                        squares.add( polygon );
                    }
                }
                thrshld++;
            }
        }

        // check if no square found
        if ( squares.size() == 0 )
        {
            // Returned when no channel or pass produced an accepted quad, so callers must handle
            // null.
            return null;
        }
        // find Contour with largest area
        Collections.sort( squares, areaComparator );
        // After the descending sort, the first entry is the largest-area quad over all channels
        // and passes.
        MatOfPoint2f detection = squares.get( 0 );

        // compute ratio
        double invRatio = 1.0 / ratio;

        // acquire detected points
        List<Point> polygonPoints = detection.toList();
        List<Point> correctedPoints = new ArrayList();
        for ( Point item : polygonPoints )
        {
            // Dividing by the downsample ratio maps points back to the input; with ratio 0.5,
            // (300, 200) becomes (600, 400).
            double x = item.x * invRatio;
            double y = item.y * invRatio;
            correctedPoints.add( new Point( x, y ) );
        }

        // create new detection
        MatOfPoint2f finalDetection = new MatOfPoint2f();
        // The corrected points keep the vertex order of the detected polygon.
        finalDetection.fromArray( correctedPoints.toArray( new Point[ 0 ] ) );

        return finalDetection;
    }

    /**
     * The parameter labels need not match the corners: the points are reordered below from their
     * coordinates, so only the four positions matter.
     */
    public Bitmap warpToQuad( Bitmap bitmap,
                              float tl_x, float tl_y, float tr_x,
                              float tr_y, float bl_x, float bl_y,
                              float br_x, float br_y )
     {
         // build detection list
         MatOfPoint2f detection = new MatOfPoint2f();
         Point tl = new Point( tl_x, tl_y );
         Point tr = new Point( tr_x, tr_y );
         Point bl = new Point( bl_x, bl_y );
         Point br = new Point( br_x, br_y );
         detection.fromArray( tl, tr, bl, br );
         Mat _inMat = ImageEnhancer.toMat( bitmap );
         // build detection rectangle
         List<Point> detectedPoints = detection.toList();
         int size = detectedPoints.size();
         double yCenter = 0;
         for ( Point item : detectedPoints )
         {
             double x = item.x;
             double y = item.y;
             yCenter += y;
         }
         // yCenter is the mean y of the four corners; e.g. y values 0, 0, 50 and 50 give 25.
         yCenter /= size;
         detectedPoints = detection.toList();
         List<Point> upperPts = new ArrayList();
         List<Point> lowerPts = new ArrayList();
         // Points strictly above the mean go to upperPts, the rest to lowerPts, and the corner
         // extraction reads two from each; with y values 0, 0, 10 and 50 (mean 15) lowerPts holds
         // one point and get(1) throws.
         for ( Point item : detectedPoints )
         {
             if(item.y < yCenter)
             {
                 upperPts.add(item);
             }
             else
             {
                 lowerPts.add(item);
             }
         }
         // extract corners
         tl = upperPts.get( 0 ).x > upperPts.get( 1 ).x ?
                 upperPts.get( 1 ) : upperPts.get( 0 );
         tr = upperPts.get( 0 ).x > upperPts.get( 1 ).x ?
                 upperPts.get( 0 ) : upperPts.get( 1 );
         bl = lowerPts.get( 0 ).x > lowerPts.get( 1 ).x ?
                 lowerPts.get( 1 ) : lowerPts.get( 0 );
         br = lowerPts.get( 0 ).x > lowerPts.get( 1 ).x ?
                 lowerPts.get( 0 ) : lowerPts.get( 1 );
         // build sorted rectangle
         MatOfPoint2f rectangle = new MatOfPoint2f();
         // The order tl, tr, br, bl must match dstPoints, since getPerspectiveTransform pairs
         // points by index.
         rectangle.fromArray( tl, tr, br, bl );
         // extract destinantion rectangle dimensions
         Point[] rectPts = rectangle.toArray();
         // w1 is the top edge (tl to tr), w2 the bottom (br to bl), h1 the right (tr to br) and h2
         // the left (bl to tl).
         double w1 = Math.sqrt( ( rectPts[ 0 ].x - rectPts[ 1 ].x ) * ( rectPts[ 0 ].x - rectPts[ 1 ].x )
                 + ( rectPts[ 0 ].y - rectPts[ 1 ].y ) * ( rectPts[ 0 ].y - rectPts[ 1 ].y ) );
         double w2 = Math.sqrt( ( rectPts[ 2 ].x - rectPts[ 3 ].x ) * ( rectPts[ 2 ].x - rectPts[ 3 ].x )
                 + ( rectPts[ 2 ].y - rectPts[ 3 ].y ) * ( rectPts[ 2 ].y - rectPts[ 3 ].y ) );
         double h1 = Math.sqrt( ( rectPts[ 1 ].x - rectPts[ 2 ].x ) * ( rectPts[ 1 ].x - rectPts[ 2 ].x )
                 + ( rectPts[ 1 ].y - rectPts[ 2 ].y ) * ( rectPts[ 1 ].y - rectPts[ 2 ].y ) );
         double h2 = Math.sqrt( ( rectPts[ 3 ].x - rectPts[ 0 ].x ) * ( rectPts[ 3 ].x - rectPts[ 0 ].x )
                 + ( rectPts[ 3 ].y - rectPts[ 0 ].y ) * ( rectPts[ 3 ].y - rectPts[ 0 ].y ) );

         // Despite the names, the output size is the mean of opposite edges; a top of 100 and a
         // bottom of 80 give a width of 90.
         double maxWidth  = ( w1 + w2 ) / 2.0;
         double maxHeight = ( h1 + h2 ) / 2.0;
         // warp original image
         Mat warpedMat = new Mat(
                 Mat.n_zeros( maxWidth, maxHeight, _inMat.type() ) );
         // Destination corners are the output image's corners in the same order as rectangle.
         Point[] dstPoints =
                 { new Point( 0, 0 ),
                         new Point( warpedMat.cols(), 0 ),
                         new Point( warpedMat.cols(), warpedMat.rows() ),
                         new Point( 0, warpedMat.rows() ) };
         MatOfPoint2f destQuad = new MatOfPoint2f();
         destQuad.fromArray( dstPoints );

         // warp perspective
         Mat perspectiveTransform = new Mat(
                 Imgproc.getPerspectiveTransform_0(
                         rectangle.nativeObj,
                         destQuad.nativeObj ) );
         // The output size passed here matches warpedMat's, so the quad fills the whole result.
         Imgproc.warpPerspective_2( _inMat.nativeObj, warpedMat.nativeObj,
                 perspectiveTransform.nativeObj,
                 maxWidth, maxHeight );
         // The result is a new ARGB_8888 bitmap sized to the warped Mat.
         Bitmap bitmap1 = Bitmap.createBitmap( warpedMat.cols(), warpedMat.rows(), Bitmap.Config.ARGB_8888 );
         Utils.matToBitmap( warpedMat, bitmap1 );
         return bitmap1;
     }
}
