/*
 * Loads images through the JAI codec classes. getImage reads a whole file into a byte array; load
 * picks a decoder by the bytes' format, decodes the data and returns it as a BufferedImage.
 * Failures return null and leave a code in the static currentError, which all instances share, so
 * a caller should read it right after the failing call. The getThumbProp methods compute where a
 * picture scaled to fit a frame sits, centred along its shorter fit.
 */
package soltaria.Composant;

import com.sun.media.jai.codec.ByteArraySeekableStream;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageDecoder;
import com.sun.media.jai.codec.SeekableStream;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.media.jai.PlanarImage;

public class ImageDecodeur {

	public static final int noError=0;
	public static final int streamError=1;
	public static final int decodError=2;
	public static final int noFoundError=3;
	public static final int allocateError=4;
	public static final int channelError=5;
	public static final int MemoryError=6;
	/**
	 * Holds one of the codes above; getImage and the constructor reset it to noError, but load
	 * does not, so a direct load that succeeds after an earlier failure leaves the old code in
	 * place.
	 */
	public static int currentError=noError;
	
	/**
	 * Placement result: x/y offset and width/height of the drawn picture, fullW/fullH telling
	 * which side fills the frame, and maxWidth/maxHeigth holding the caller's cap or the image's
	 * own size.
	 */
	public class ThumbProp{
		public int x=0;
		public int y=0;
		public int width=0;
		public int height=0;
		public boolean fullW=false;
		public boolean fullH=false;
		public int maxWidth=0;
		public int maxHeigth=0;
		public ThumbProp(int left,int top,int w, int h,boolean FullW,boolean FullH,int maxW,int maxH){		
			this.x=left;
			this.y=top;
			this.width=w;
			this.height=h;
			this.fullW=FullW;
			this.fullH=FullH;
			this.maxWidth=maxW;
			this.maxHeigth=maxH;
		}
	}
	public ImageDecodeur(){
		currentError=noError;
	}
	/**
	 * Returns null on failure, with currentError giving the reason.
	 */
	public Image load(byte[] data){	
		SeekableStream stream=null;
		ImageDecoder dec=null;
		RenderedImage im=null;
		BufferedImage image=null;
		try{
			stream = new ByteArraySeekableStream(data);
		}catch(IOException ioe){ 
			currentError=streamError;
			System.gc();
			return null;
		}finally{
			try{			
				stream.close();
			}catch(IOException ex){}
		}
		
		String[] names = ImageCodec.getDecoderNames(stream);
		// The first decoder whose format matches the data is used; data that no format recognises
		// is a decoding error.
		if(names.length==0){
			currentError=decodError;
			System.gc();
			return null;
		}
		dec = ImageCodec.createImageDecoder(names[0],stream,null);
		
		try{
			try{
				im = dec.decodeAsRenderedImage();
				dec=null;
			}catch(IOException ioe){ 
				currentError=decodError;				
				System.gc();
				dec=null;
				return null;
			}catch(OutOfMemoryError Oe){ 
				currentError=MemoryError;				
				System.gc();
				dec=null;
				return null;
			}
		}finally{
			dec=null;
		}	
		try{
			// Turning the decoded image into a BufferedImage can also run out of memory, which is
			// reported as MemoryError.
			image =	PlanarImage.wrapRenderedImage(im).getAsBufferedImage();
		}catch(OutOfMemoryError Oe){
			currentError=MemoryError;
			System.gc();
			System.gc();
			return null;
		}
		System.gc();
		System.gc();
		return image;
	}
	
	/**
	 * The file size is cast to int for one heap buffer, so the whole file is held in memory before
	 * decoding; the finally closes the stream on every path once it is open, including the early
	 * error returns.
	 */
	public Image getImage(File path){
		currentError=noError;
	    FileInputStream in = null;
	    ByteBuffer buffer = null;
	    try {
	      in = new FileInputStream(path);
	    } catch (FileNotFoundException fnfe) { 
	    	currentError=noFoundError;
	    	System.gc();
	    	return null;
	    }
	    
	    FileChannel channel = in.getChannel ();  
	    try{
	    try{
	    	buffer = ByteBuffer.allocate((int) channel.size()); 
	    }catch(IOException ioe){
	    	currentError=allocateError;	    	
	    	System.gc();
	    	return null;
	    }  	    
	      
	    try{
	    	channel.read(buffer);
	    }catch(IOException ioe){ 
	    	currentError=channelError;
	    	System.gc();
	    	return null;
	    }	    
	      
	    return load(buffer.array());
	    }finally{
	    	try{ in.close(); }catch(IOException ex){}
	    }
	}

	/**
	 * Returns null when the file cannot be opened or ImageInfo.check() returns false; no error
	 * code is set here.
	 */
	public Dimension getSizeImage(File path){
		FileInputStream in = null;
	    try {
	      in = new FileInputStream(path);
	    } catch (FileNotFoundException fnfe) { 
	    	return null;
	    }
	    ImageInfo ii = new ImageInfo();
	    ii.setInput(in);
	    if (!ii.check())return null;
	    		   
	    return new Dimension(ii.getWidth(),ii.getHeight());
	}
	
	/**
	 * Fits the image into fen while keeping its aspect ratio. For a 400x200 image in a 100x100
	 * frame, the ratio 2 is at least 1, so h=50 and y=floor(25+0.5)+1=26, giving
	 * ThumbProp(1,26,100,50,true,false,400,200) when max is null.
	 */
	public ThumbProp getThumbProp(Dimension fen, Image im, Dimension max){
		double imW=(double)im.getWidth(null);
		double imH=(double)im.getHeight(null);
		
		double fenW=(double)fen.getWidth();
		double fenH=(double)fen.getHeight();
		
		int maxW=0;
		int maxH=0;
		
		if(max==null){
			maxW=(new Double(imW)).intValue();
			maxH=(new Double(imH)).intValue();
		}else{
			maxW=max.width;
			maxH=max.height;
		}	

		
		double rapportImage=imW/imH;
		double rapportFenetre=fenW/fenH;
		
		int y=0;int x=0;
		double w=0;double h=0;
		
		if(rapportImage>=rapportFenetre){
			//on centre sur y
			h=imH/imW*fenW;
			y=(new Double(Math.floor((fenH-h)/2+0.5))).intValue()+1;
			return new ThumbProp(1,y,(new Double(Math.floor(fenW+0.5))).intValue(),(new Double(Math.floor(h+0.5))).intValue(),true,false,maxW,maxH);
		}else{
			// on centre sur x
			w=imW/imH*fenH;
			x=(new Double(Math.floor((fenW-w)/2+0.5))).intValue()+1;
			return new ThumbProp(x,1,(new Double(Math.floor(w+0.5))).intValue(),(new Double(Math.floor(fenH+0.5))).intValue(),false,true,maxW,maxH);
		}
	}
	
	/**
	 * Same computation as the Image overload, taking the size from a Dimension so no decoded image
	 * is needed.
	 */
	public ThumbProp getThumbProp(Dimension fen, Dimension im, Dimension max){
		double imW=(double)im.width;
		double imH=(double)im.height;
		
		double fenW=(double)fen.getWidth();
		double fenH=(double)fen.getHeight();
		
		int maxW=0;
		int maxH=0;
		
		if(max==null){
			maxW=(new Double(imW)).intValue();
			maxH=(new Double(imH)).intValue();
		}else{
			maxW=max.width;
			maxH=max.height;
		}	

		
		double rapportImage=imW/imH;
		double rapportFenetre=fenW/fenH;
		
		int y=0;int x=0;
		double w=0;double h=0;
		
		if(rapportImage>=rapportFenetre){
			//on centre sur y
			h=imH/imW*fenW;
			y=(new Double(Math.floor((fenH-h)/2+0.5))).intValue()+1;
			return new ThumbProp(1,y,(new Double(Math.floor(fenW+0.5))).intValue(),(new Double(Math.floor(h+0.5))).intValue(),true,false,maxW,maxH);
		}else{
			// on centre sur x
			w=imW/imH*fenH;
			x=(new Double(Math.floor((fenW-w)/2+0.5))).intValue()+1;
			return new ThumbProp(x,1,(new Double(Math.floor(w+0.5))).intValue(),(new Double(Math.floor(fenH+0.5))).intValue(),false,true,maxW,maxH);
		}
	}

	
	/**
	 * Places the image at its own size, centred; for a 40x20 image in a 100x100 frame,
	 * x=floor(30+0.5)+1=31 and y=floor(40+0.5)+1=41. The offsets go negative when the image is
	 * larger than the frame.
	 */
	public ThumbProp getThumbPropCentre(Dimension fen, Dimension im){
		double fenW=(double)fen.getWidth();
		double fenH=(double)fen.getHeight();
		
		int y=(new Double(Math.floor((fenH-im.getHeight())/2+0.5))).intValue()+1;
		int x=(new Double(Math.floor((fenW-im.getWidth())/2+0.5))).intValue()+1;
		
		return new ThumbProp(x,y,im.width,im.height,true,false,-1,-1);
	}

}
