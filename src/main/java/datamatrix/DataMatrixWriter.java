/*
 * Turns a string into a Data Matrix symbol drawn in a BitMatrix. encode checks its arguments and
 * reads an optional shape hint. It then runs ZXing's high-level encoder, picks a symbol size from
 * the encoded length, appends ECC 200 error correction and places the codewords into data modules.
 * buildMatrix frames those modules with border patterns in a ByteMatrix, and scaleBitMatrix
 * enlarges that by a whole-number factor and centres it in the requested size.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * This object renders a Data Matrix code as a BitMatrix.
 */
public final class DataMatrixWriter implements Writer {

  /**
   * Draws each module as a multiple-by-multiple square, using the largest whole factor that fits
   * both sides, and centres the result. Example: a 22x22 symbol asked at 100x100 gives multiple 4,
   * an 88-pixel image and padding (100-88)/2 = 6 on each side.
   */
  private static BitMatrix scaleBitMatrix(ByteMatrix matrix, int width, int height) {
    int sourceWidth = matrix.getWidth();
    int sourceHeight = matrix.getHeight();

    int samplingWidth = Math.max(width, sourceWidth);
    int samplingHeight = Math.max(height, sourceHeight);

    int multiple = Math.min(samplingWidth / sourceWidth, samplingHeight / sourceHeight);

    int leftPadding = (samplingWidth - sourceWidth * multiple) / 2;
    int topPadding = (samplingHeight - sourceHeight * multiple) / 2;

    BitMatrix output;
    // If either requested side is smaller than the symbol, the output falls back to the symbol's
    // own size with no padding; multiple is then 1, because the sampling size on that side equals
    // the source size. A width or height of 0 therefore yields an unscaled symbol.
    if (height < sourceHeight || width < sourceWidth) {
      output = new BitMatrix(sourceWidth, sourceHeight);
      leftPadding = 0;
      topPadding = 0;
    } else {
      output = new BitMatrix(width, height);
    }

    output.clear();
    for (int inputY = 0, outputY = topPadding; inputY < sourceHeight; inputY++, outputY += multiple) {
      for (int inputX = 0, outputX = leftPadding; inputX < sourceWidth; inputX++, outputX += multiple) {
        // Only cells holding 1 are drawn; every other cell leaves its square unset after the clear
        // above.
        if (matrix.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  /**
   * Lays the placed data bits out block by block and adds border modules around each block. The
   * row above a block alternates, set at even columns; each block row gets a set left module and a
   * right module set on even regionY; the row below a block is fully set. Here
   * symbolInfo.matrixWidth and matrixHeight act as the block size, so every block adds two rows
   * and two columns beyond its data.
   */
  private static BitMatrix buildMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
    int symbolDataRegionCountX = symbolInfo.getSymbolDataWidth();
    int symbolDataRegionCountY = symbolInfo.getSymbolDataHeight();

    int matrixWidth = symbolInfo.getSymbolWidth();
    int matrixHeight = symbolInfo.getSymbolHeight();
    ByteMatrix matrix = new ByteMatrix(matrixWidth, matrixHeight);
    int matrixY = 0;

    // matrixY advances separately from regionY because border rows are inserted between the data
    // rows.
    for (int regionY = 0; regionY < symbolDataRegionCountY; regionY++) {
      // Top timing pattern (first row)
      if (regionY % symbolInfo.matrixHeight == 0) {
        int matrixX = 0;
        for (int regionX = 0; regionX < symbolInfo.getSymbolWidth(); regionX++) {
          matrix.set(matrixX, matrixY, (regionX % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      // matrixX restarts for each data row and also steps over the inserted left and right border
      // columns.
      int matrixX = 0;
      for (int regionX = 0; regionX < symbolDataRegionCountX; regionX++) {
        // Left timing pattern (first column)
        if (regionX % symbolInfo.matrixWidth == 0) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        // Copy bits from symbol character
        matrix.set(matrixX, matrixY, placement.getBit(regionX, regionY));
        matrixX++;
        // Right timing pattern (last column)
        if (regionX % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
          matrix.set(matrixX, matrixY, (regionY % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Bottom timing pattern (last row)
      if (regionY % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        for (int regionX = 0; regionX < symbolInfo.getSymbolWidth(); regionX++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }
    // Scaling receives the unscaled symbol at one cell per module.
    return scaleBitMatrix(matrix, width, height);
  }

  /**
   * Same as the five-argument encode with no hints, so the symbol shape is left free.
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                        BarcodeFormat format,
                        int width,
                        int height,
                        Map hints) {
    
    // Rejects empty text before any encoding; a null contents throws NullPointerException here
    // instead.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    // The format argument is only checked; it does not change how encoding proceeds.
    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }
    
    // Zero is allowed for either side and makes scaleBitMatrix return the symbol at its natural
    // size.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions can't be negative: " + width + 'x' + height);
    }

    
    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    // Without hints, or without a shape entry, FORCE_NONE stays in effect; a hint value of another
    // type throws ClassCastException on the cast.
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      // Min / max size hints are read but not applied
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
    }
    
    
    
    // 1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, null, null);

    // The encoded string holds one char per data codeword, so its length picks the symbol size;
    // the final true makes lookup throw instead of returning null when no size fits.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(),
                                                       shape,
                                                       null,
                                                       null,
                                                       true);

    // 2. step: ECC generation
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    // 3. step: Module placement in Matrix
    DefaultPlacement placement = new DefaultPlacement(codewords,
                                                         symbolInfo.getSymbolDataWidth(),
                                                         symbolInfo.getSymbolDataHeight());
    // place() must run before buildMatrix reads getBit, which reads the filled placement grid.
    placement.place();

    // 4. step: low-level encoding
    return buildMatrix(placement, symbolInfo, width, height);
  }
}
