/*
 * Image helpers built on Java 2D: resizing, rotating and flipping BufferedImages, converting
 * between Image, ImageIcon, Icon and Swing components, encoding to bytes or files, and placing an
 * image on the system clipboard. ImageIcon inputs go through toBufferedImage, and the clipboard
 * path wraps the image in ClipboardBufferedImage. Resizing returns its input on failure and other
 * converters return null or false. rodar and iconToImage ask for the default screen device, which
 * a headless runtime does not provide.
 */
package utils;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ImagemUtil {
	
	

	/**
	 * Passed as largura or altura to redimensionar, it asks for that side to be derived from the
	 * aspect ratio.
	 */
	public static final int PROPORCIONAL = -1;
	
	public static final int VIRAR_HORIZONTAL = 1010;
	public static final int VIRAR_VERTICAL = 1011;
	
	/**
	 * For 800x600 with largura 400 and altura PROPORCIONAL, the ratio 600/800 = 0.75 gives altura
	 * 300; intValue truncates fractions. Any exception, such as a size of 0 making the scale
	 * non-invertible, returns bi unchanged.
	 */
	public static BufferedImage redimensionar( BufferedImage bi, int largura, int altura ){
		try {
			if ( largura == PROPORCIONAL && altura == PROPORCIONAL )	{
				return bi;
			}

			if (largura == PROPORCIONAL)	{
				Double taxaProporcao =  Double.valueOf( bi.getWidth() ) / Double.valueOf( bi.getHeight() );
				Double pLarguraAltura = altura * taxaProporcao ;				
				largura = pLarguraAltura.intValue();
			}
			else if( altura == PROPORCIONAL ) {
				Double taxaProporcao =  Double.valueOf( bi.getHeight() ) / Double.valueOf( bi.getWidth() );
				Double pLarguraAltura = largura * taxaProporcao ;
				altura = pLarguraAltura.intValue();
			}
			
			AffineTransform tx = new AffineTransform();

			tx.scale( (double) largura / bi.getWidth(), (double) altura / bi.getHeight() );

			AffineTransformOp op = new AffineTransformOp( tx, AffineTransformOp.TYPE_BICUBIC );

			return op.filter( bi, null );
		}
		catch( Exception e )	{
			return bi;
		}
	}
	
	/**
	 * Same sizing rules as the BufferedImage overload, measured on the icon; the icon's Image is
	 * converted first so the op can filter it, and the result is a new ImageIcon.
	 */
	public static ImageIcon redimensionar( ImageIcon ii, int largura, int altura ){
		try {
			if ( largura == PROPORCIONAL && altura == PROPORCIONAL )	{
				return ii;
			}

			if (largura == PROPORCIONAL)	{
				Double taxaProporcao =  Double.valueOf( ii.getIconWidth() ) / Double.valueOf( ii.getIconHeight() );
				Double pLarguraAltura = altura * taxaProporcao ;
				largura = pLarguraAltura.intValue();
			}
			else if( altura == PROPORCIONAL ) {
				Double taxaProporcao =  Double.valueOf( ii.getIconHeight() ) / Double.valueOf( ii.getIconWidth() );
				Double pLarguraAltura = largura * taxaProporcao ;
				altura = pLarguraAltura.intValue();
			}
			
			AffineTransform tx = new AffineTransform();

			tx.scale( (double) largura / ii.getIconWidth(), (double) altura / ii.getIconHeight() );

			AffineTransformOp op = new AffineTransformOp( tx, AffineTransformOp.TYPE_BICUBIC );

			return new ImageIcon( op.filter( toBufferedImage( ii.getImage() ), null ) );
		}
		catch( Exception e )	{
			return ii;
		}
	}
	
	/**
	 * angulo is in degrees. The canvas grows to the rotated bounding box, w|cos|+h|sin| by
	 * h|cos|+w|sin|, so a 200x100 image at 90 degrees gets a 100x200 canvas.
	 */
	public static BufferedImage rodar( BufferedImage bImagem, double angulo ){
		double anguloRad = Math.toRadians( angulo ); 
		double seno = Math.abs( Math.sin(  anguloRad ) ), cosseno = Math.abs( Math.cos(  anguloRad ) );
		int largura = bImagem.getWidth();
		int altura = bImagem.getHeight();
		int novaLargura = (int) Math.floor( largura*cosseno + altura*seno );
		int novaAltura =  (int) Math.floor(altura*cosseno + largura*seno );

		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gd = ge.getDefaultScreenDevice();
		GraphicsConfiguration gc = gd.getDefaultConfiguration();
		// A translucent canvas keeps the corners outside the rotated image transparent.
		BufferedImage bufferedImage = gc.createCompatibleImage( novaLargura, novaAltura, Transparency.TRANSLUCENT );

		Graphics2D g2 = bufferedImage.createGraphics();
		// The translation centres the original in the larger canvas, and the rotation turns it
		// about its own centre, so it stays centred.
		g2.translate( (novaLargura-largura)/2, (novaAltura-altura)/2);
		g2.rotate( anguloRad, largura/2, altura/2);

		g2.drawRenderedImage( bImagem, null );
		g2.dispose();
		
		return bufferedImage;
	}

	
    
	/**
	 * Works in place: bImagem is overwritten and returned. The transform moves the centre to the
	 * origin, mirrors by -1 on the chosen axes and moves back, so the mirrored picture covers the
	 * same area.
	 */
	public static BufferedImage flip( BufferedImage bImagem, boolean flipHorizontal, boolean flipVertical) {
		
		int largura = bImagem.getWidth();
		int altura = bImagem.getHeight();
	
        AffineTransform moveToImageCenter = AffineTransform.getTranslateInstance(largura / 2.0, altura / 2.0);
        moveToImageCenter.concatenate( AffineTransform.getScaleInstance(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1));
        moveToImageCenter.concatenate( AffineTransform.getTranslateInstance(largura / -2.0, altura / -2.0));
        
        // The pixels are read from a copy, since drawing the image onto itself overwrites rows
        // before they are read.
        BufferedImage copia = new BufferedImage( bImagem.getColorModel(), bImagem.copyData( null ), bImagem.isAlphaPremultiplied(), null );
        
        Graphics2D g2d = bImagem.createGraphics();
        // Src replaces the old pixels, so transparent ones do not let the unflipped image show.
        g2d.setComposite( AlphaComposite.Src );
        
        g2d.transform( moveToImageCenter );
        g2d.drawImage( copia, 0, 0, null);  
        g2d.dispose();
        
        return bImagem;
	}
	
	/**
	 * A BufferedImage comes back as the same instance. Any other image is drawn once into a new
	 * ARGB image; an image that reports -1 for its width or height because it is not yet loaded
	 * makes the constructor throw.
	 */
	public static BufferedImage toBufferedImage( Image image ) {
		if ( image instanceof BufferedImage ) {
			return (BufferedImage) image;
		}

		BufferedImage bufferedImage = new BufferedImage( image.getWidth( null ), image.getHeight( null ), BufferedImage.TYPE_INT_ARGB );

		Graphics g = bufferedImage.createGraphics();
		
		g.drawImage( image, 0, 0, null );
		g.dispose();

		return bufferedImage;
	}
	

	public static Image toImage( BufferedImage bufferedImage )	{
		return Toolkit.getDefaultToolkit().createImage( bufferedImage.getSource() );
	}

	/**
	 * Snapshots the panel at its current size; a panel not yet laid out has size 0, so the image
	 * constructor throws and null is returned.
	 */
	public static BufferedImage toBufferedImage( JPanel painel ) {
		try	{
			BufferedImage bufferedImage = new BufferedImage( painel.getWidth(), painel.getHeight(), BufferedImage.TYPE_INT_ARGB );
			Graphics2D graphics2D = bufferedImage.createGraphics();
			painel.paint( graphics2D );
			graphics2D.dispose();
			return bufferedImage;
		}
		catch ( Exception e ) {
			return null;
		}
	}

	public static BufferedImage toBufferedImage( JLabel label ) {
		try	{
			BufferedImage bufferedImage = new BufferedImage( label.getWidth(), label.getHeight(), BufferedImage.TYPE_INT_ARGB );
			Graphics2D graphics2D = bufferedImage.createGraphics();
			label.paint( graphics2D );
			graphics2D.dispose();
			return bufferedImage;
		}
		catch ( Exception e ) {
			return null;
		}
	}
	
	/**
	 * Paints the icon, with no component, onto an opaque image compatible with the default screen
	 * configuration.
	 */
	public static Image iconToImage( Icon icon )	{
		int w = icon.getIconWidth();
		int h = icon.getIconHeight();
		
		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice graphicsDevice = graphicsEnvironment.getDefaultScreenDevice();
		GraphicsConfiguration graphicsConfiguration = graphicsDevice.getDefaultConfiguration();
		BufferedImage bufferedImage = graphicsConfiguration.createCompatibleImage( w, h );
		
		Graphics2D g2d = bufferedImage.createGraphics();
		icon.paintIcon( null, g2d, 0, 0 );
		g2d.dispose();
		
		return bufferedImage;
	}
	
	/**
	 * The format is fixed to png; a null from toByteArray signals failure.
	 */
	public static byte[] toByteArray( ImageIcon imagem )	{
		BufferedImage bi = toBufferedImage( imagem.getImage() );
		return toByteArray(bi, "png");
	}
	
	/**
	 * When ImageIO has no writer for formato, write returns false without throwing, so the result
	 * is an empty array rather than null.
	 */
	public static byte[] toByteArray( BufferedImage bufferedImage, String formato ) {
		try	{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageIO.write( bufferedImage, formato, baos );
			return baos.toByteArray();
		}
		catch ( Exception e ) {
			return null;
		}
	}

	/**
	 * The format is the last three characters of the path, so a.png writes PNG and b.jpg writes
	 * JPEG. true means only that write threw nothing, since its boolean result is not read.
	 */
	public static boolean toArquivoPNG( BufferedImage bufferedImage, String arquivo ) {
		try	{
			File file = new File( arquivo );
			ImageIO.write( bufferedImage, arquivo.substring( arquivo.length() - 3, arquivo.length() ), file );
			return true;
		}
		catch ( Exception e ) {
			return false;
		}
	}

	/**
	 * qualidade is the JPEG quality from 0 to 1, and true forces baseline tables; the encoder
	 * writes straight to the file stream.
	 */
	public static boolean toArquivoJPG( BufferedImage bufferedImage, String arquivo, float qualidade ) {
		try	{
			File file = new File( arquivo );
			FileOutputStream fileOutputStream = new FileOutputStream( file );
			@SuppressWarnings("restriction")
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder( fileOutputStream );
			@SuppressWarnings("restriction")
			JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam( bufferedImage );
			
			param.setQuality( qualidade, true );
			encoder.encode( bufferedImage, param );
			fileOutputStream.flush();
			fileOutputStream.close();
			return true;
		}
		catch ( Exception e ) {
			return false;
		}
	}

	/**
	 * The null owner means no callback when another program later replaces the clipboard contents.
	 */
	public static boolean toClipboard( BufferedImage bufferedImage ) {
		try {
			ClipboardBufferedImage clipboardBufferedImage = new ClipboardBufferedImage( bufferedImage );
			
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents( clipboardBufferedImage, null );
			
			return true;
		}
		catch ( Exception exc ) {
			return false;
		}
	}

	/**
	 * Transferable that offers the image under the image flavour only; any other flavour raises
	 * UnsupportedFlavorException.
	 */
	public static class ClipboardBufferedImage implements Transferable {
		
		private BufferedImage bufferedImage;

		public ClipboardBufferedImage( BufferedImage bufferedImage ) {
			this.bufferedImage = bufferedImage;
		}

		public DataFlavor[] getTransferDataFlavors() {
			return new DataFlavor[] { DataFlavor.imageFlavor };
		}

		public boolean isDataFlavorSupported( DataFlavor flavor ) {
			return DataFlavor.imageFlavor.equals( flavor );
		}

		public Object getTransferData( DataFlavor flavor ) throws UnsupportedFlavorException, IOException {
			if ( !DataFlavor.imageFlavor.equals( flavor ) ) {
				throw new UnsupportedFlavorException( flavor );
			}
			return bufferedImage;
		}

	}

}
