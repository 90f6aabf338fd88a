package soltaria.Composant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Reads only the header of an image to give its size, without decoding the pixels. The format is
 * recognised by the content, not the name: a project's saved images are PNG whatever their name.
 */
public class ImageInfo {

	private InputStream in=null;
	private int width=-1;
	private int height=-1;

	public void setInput(InputStream in){
		this.in=in;
		width=-1;
		height=-1;
	}

	/**
	 * True when the format is recognised and the size read. The stream is closed in every case, so
	 * that the file can be deleted afterwards.
	 */
	public boolean check(){
		ImageInputStream iis=null;
		ImageReader reader=null;
		try{
			iis=new MemoryCacheImageInputStream(in);
			Iterator<ImageReader> it=ImageIO.getImageReaders(iis);
			if(!it.hasNext())return false;
			reader=it.next();
			reader.setInput(iis,true,true);
			width=reader.getWidth(0);
			height=reader.getHeight(0);
			return true;
		}catch(IOException ioe){
			return false;
		}catch(RuntimeException re){
			return false;
		}finally{
			if(reader!=null)reader.dispose();
			try{
				if(iis!=null)iis.close();
				in.close();
			}catch(IOException ex){}
		}
	}

	public int getWidth(){
		return width;
	}

	public int getHeight(){
		return height;
	}
}
