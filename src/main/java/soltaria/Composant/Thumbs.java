package soltaria.Composant;

import soltaria.General;
import soltaria.Creation.cryptage.CryptageImage;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Thumbnails kept by name, the first match wins. Each one is reduced to the size and placement that
 * ImageDecodeur.getThumbProp gives for its window, and keeps that placement; an image smaller than
 * the window is kept at its own size. A project's saved images are decrypted first.
 */
public class Thumbs {

	private Vector<Thumb> thumbs=null;
	private CryptageImage unCryptageImage=null;
	private ImageDecodeur dec=null;
	/**
	 * Error of the last add or update: 0 when nothing failed or when the name was already there,
	 * otherwise one of the ImageDecodeur codes.
	 */
	private int currentError=ImageDecodeur.noError;

	/**
	 * A thumbnail: image is always a loaded BufferedImage; prop is its placement in the window, with
	 * maxWidth/maxHeigth the size of the original image, beyond which it is never drawn.
	 */
	public class Thumb{
		public String nom=null;
		public Image image=null;
		public ImageDecodeur.ThumbProp prop=null;

		public Thumb(String n,Image im,ImageDecodeur.ThumbProp tp){
			nom=n;
			image=im;
			prop=tp;
		}
	}

	public Thumbs(CryptageImage c){
		unCryptageImage=c;
		dec=new ImageDecodeur();
		thumbs=new Vector<Thumb>(0,1);
	}

	public boolean isThumb(String nom){
		return(getThumb(nom)!=null);
	}

	public Thumb getThumb(String nom){
		for (int I=0;I<=thumbs.size()-1;I++)
		{
			if (thumbs.elementAt(I).nom.equals(nom)==true) return(thumbs.elementAt(I));
		}
		return(null);
	}

	public Thumb getThumbAt(int i){
		if (i<0 || i>=thumbs.size()) return(null);
		return(thumbs.elementAt(i));
	}

	public int getCurrentError(){
		return(currentError);
	}

	/**
	 * Thumbnail of a file, named after it. crypte marks a project's saved image, which is decrypted
	 * when the images are saved encrypted (General.cryptage).
	 */
	public boolean addThumb(File f,Dimension size,int hints,boolean resizeW,boolean resizeH,boolean crypte){
		currentError=ImageDecodeur.noError;
		if (isThumb(f.getName())) return(false);
		Thumb tb=creer(f,size,hints,crypte && General.cryptage);
		if (tb==null) return(false);
		thumbs.addElement(tb);
		return(true);
	}

	/**
	 * Thumbnail of an image in memory, never encrypted.
	 */
	public boolean addThumb(BufferedImage im,String nom,Dimension size,int hints,boolean resizeW,boolean resizeH){
		currentError=ImageDecodeur.noError;
		if (isThumb(nom)) return(false);
		Thumb tb=creer(im,nom,size,null,hints,false);
		if (tb==null) return(false);
		thumbs.addElement(tb);
		return(true);
	}

	/**
	 * Replaces the thumbnail named after the file, or adds it when there is none. crypte null means a
	 * plain file.
	 */
	public boolean updateThumb(File f,Dimension size,int hints,boolean resizeW,boolean resizeH,Boolean crypte){
		currentError=ImageDecodeur.noError;
		Thumb tb=creer(f,size,hints,crypte!=null && crypte.booleanValue() && General.cryptage);
		if (tb==null) return(false);
		Thumb old=getThumb(f.getName());
		if (old==null) thumbs.addElement(tb);
		else thumbs.setElementAt(tb,thumbs.indexOf(old));
		return(true);
	}

	/**
	 * Thumbnail of a preferred-size image, which already fits maxSize; alwaysSizeMax is the size of
	 * the original image, or null when it is unknown. crypte tells that im is still encrypted.
	 */
	public boolean addThumbFullParPref(BufferedImage im,Dimension maxSize,Dimension alwaysSizeMax,String nom,boolean crypte){
		currentError=ImageDecodeur.noError;
		if (im==null){
			currentError=ImageDecodeur.decodError;
			return(false);
		}
		if (isThumb(nom)) return(false);
		Thumb tb=creer(im,nom,maxSize,alwaysSizeMax,Image.SCALE_DEFAULT,crypte);
		if (tb==null) return(false);
		thumbs.addElement(tb);
		return(true);
	}

	/**
	 * The image reduced to tp.width x tp.height with the Image.SCALE_* hint, or null on failure.
	 * tp was computed for max; every caller lets both sides be scaled (resizeW, resizeH).
	 */
	public Image getSmall(Image im,ImageDecodeur.ThumbProp tp,Dimension max,int hints,boolean resizeW,boolean resizeH){
		try{
			return(im.getScaledInstance(tp.width,tp.height,hints));
		}catch(OutOfMemoryError Oe){
			currentError=ImageDecodeur.MemoryError;
			System.gc();
			return(null);
		}catch(RuntimeException re){
			// e.g. a side rounded to 0 pixels
			currentError=ImageDecodeur.decodError;
			return(null);
		}
	}

	/**
	 * A fully loaded BufferedImage of the same size; a scaled instance is produced asynchronously, so
	 * it is waited for first.
	 */
	public static BufferedImage toBufferedImage(Image im){
		if (im instanceof BufferedImage) return((BufferedImage)im);
		im=new ImageIcon(im).getImage();
		BufferedImage buf=new BufferedImage(im.getWidth(null),im.getHeight(null),BufferedImage.TYPE_INT_ARGB);
		Graphics2D g=buf.createGraphics();
		g.drawImage(im,0,0,null);
		g.dispose();
		return(buf);
	}

	private Thumb creer(File f,Dimension size,int hints,boolean decrypter){
		BufferedImage im=(BufferedImage)dec.getImage(f);
		if (im==null){
			currentError=ImageDecodeur.currentError;
			return(null);
		}
		return(creer(im,f.getName(),size,null,hints,decrypter));
	}

	/**
	 * Decrypts the image if asked, places it in size and reduces it when it is larger than that
	 * place; null on failure, with the error code set.
	 */
	private Thumb creer(BufferedImage im,String nom,Dimension size,Dimension max,int hints,boolean decrypter){
		try{
			if (decrypter) im=unCryptageImage.decryptageImage(im);
			ImageDecodeur.ThumbProp tp=dec.getThumbProp(size,im,max);
			Image small=im;
			if (tp.width<im.getWidth() || tp.height<im.getHeight()){
				small=getSmall(im,tp,size,hints,true,true);
				if (small==null) return(null);
			}
			return(new Thumb(nom,toBufferedImage(small),tp));
		}catch(OutOfMemoryError Oe){
			currentError=ImageDecodeur.MemoryError;
			System.gc();
			return(null);
		}catch(RuntimeException re){
			currentError=ImageDecodeur.decodError;
			return(null);
		}
	}
}
