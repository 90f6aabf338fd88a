package soltaria.Composant;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * Layout of the main windows: several toolbars on each side ("North", "South", "West", "East"),
 * in the order they were added, wrapping into a new row or column when one is full, and one
 * "Center" component in the rest. It is a BorderLayout, so a floatable toolbar that is dragged
 * off is taken out with remove, and docks again through add(side, toolbar).
 */
public class AKDockLayout extends BorderLayout {

	private static final long serialVersionUID = 42L;

	// Les côtés, dans l'ordre des listes; North et South sont des rangées, West et East des colonnes
	private static final String[] cotes = {NORTH, SOUTH, WEST, EAST};
	// Position de la bordure des MonToolBar par côté (voir ToolBarBorder)
	private static final int[] positions = {0, 1, 2, 3};

	private List<List<Component>> barres = new ArrayList<List<Component>>();
	private Component centre = null;

	public AKDockLayout(){
		super();
		for(int i=0;i<cotes.length;i++)barres.add(new ArrayList<Component>());
	}

	public void addLayoutComponent(Component comp, Object constraints){
		addLayoutComponent((String)constraints, comp);
	}

	public void addLayoutComponent(String name, Component comp){
		synchronized(comp.getTreeLock()){
			removeLayoutComponent(comp);
			int i = indexCote(name);
			if(i == -1){
				centre = comp;
				return;
			}
			barres.get(i).add(comp);
			if(comp instanceof MonToolBar)((MonToolBar)comp).setPosition(positions[i]);
		}
	}

	public void removeLayoutComponent(Component comp){
		synchronized(comp.getTreeLock()){
			if(comp == centre)centre = null;
			for(List<Component> l : barres)l.remove(comp);
		}
	}

	public Object getConstraints(Component comp){
		if(comp == null)return null;
		if(comp == centre)return CENTER;
		for(int i=0;i<cotes.length;i++){
			if(barres.get(i).contains(comp))return cotes[i];
		}
		return null;
	}

	public Dimension preferredLayoutSize(Container target){
		return taille(target, true);
	}

	public Dimension minimumLayoutSize(Container target){
		return taille(target, false);
	}

	public void layoutContainer(Container target){
		synchronized(target.getTreeLock()){
			Insets in = target.getInsets();
			int haut = in.top;
			int bas = target.getHeight() - in.bottom;
			int gauche = in.left;
			int droite = target.getWidth() - in.right;
			// Les rangées du haut et du bas prennent toute la largeur, les colonnes le reste de la hauteur
			for(List<Component> r : rangees(barres.get(0), droite-gauche, true)){
				int e = epaisseur(r, true);
				placer(r, gauche, haut, e, true);
				haut += e;
			}
			for(List<Component> r : rangees(barres.get(1), droite-gauche, true)){
				int e = epaisseur(r, true);
				bas -= e;
				placer(r, gauche, bas, e, true);
			}
			for(List<Component> r : rangees(barres.get(2), bas-haut, false)){
				int e = epaisseur(r, false);
				placer(r, gauche, haut, e, false);
				gauche += e;
			}
			for(List<Component> r : rangees(barres.get(3), bas-haut, false)){
				int e = epaisseur(r, false);
				droite -= e;
				placer(r, droite, haut, e, false);
			}
			if(centre != null && centre.isVisible()){
				centre.setBounds(gauche, haut, Math.max(0, droite-gauche), Math.max(0, bas-haut));
			}
		}
	}

	private int indexCote(String name){
		for(int i=0;i<cotes.length;i++){
			if(cotes[i].equals(name))return i;
		}
		return -1;
	}

	// Coupe la liste des composants visibles en rangées (ou colonnes) d'au plus la longueur donnée
	private List<List<Component>> rangees(List<Component> liste, int longueur, boolean horizontal){
		List<List<Component>> res = new ArrayList<List<Component>>();
		List<Component> r = null;
		int pos = 0;
		for(Component c : liste){
			if(!c.isVisible())continue;
			Dimension d = c.getPreferredSize();
			int l = horizontal ? d.width : d.height;
			if(r == null || (pos > 0 && pos + l > longueur)){
				r = new ArrayList<Component>();
				res.add(r);
				pos = 0;
			}
			r.add(c);
			pos += l;
		}
		return res;
	}

	// Hauteur d'une rangée (ou largeur d'une colonne): la plus grande des tailles préférées
	private int epaisseur(List<Component> r, boolean horizontal){
		int e = 0;
		for(Component c : r){
			Dimension d = c.getPreferredSize();
			e = Math.max(e, horizontal ? d.height : d.width);
		}
		return e;
	}

	private void placer(List<Component> r, int x, int y, int e, boolean horizontal){
		for(Component c : r){
			Dimension d = c.getPreferredSize();
			if(horizontal){
				c.setBounds(x, y, d.width, e);
				x += d.width;
			}else{
				c.setBounds(x, y, e, d.height);
				y += d.height;
			}
		}
	}

	// Taille du tout, chaque côté sur une seule rangée ou colonne
	private Dimension taille(Container target, boolean pref){
		synchronized(target.getTreeLock()){
			Dimension res = new Dimension(0, 0);
			if(centre != null && centre.isVisible()){
				res = new Dimension(pref ? centre.getPreferredSize() : centre.getMinimumSize());
			}
			// Les colonnes (West, East) d'abord, puis les rangées (North, South) sur toute la largeur
			for(int i=cotes.length-1;i>=0;i--){
				boolean horizontal = i < 2;
				int e = 0, l = 0;
				for(Component c : barres.get(i)){
					if(!c.isVisible())continue;
					Dimension d = c.getPreferredSize();
					e = Math.max(e, horizontal ? d.height : d.width);
					l += horizontal ? d.width : d.height;
				}
				if(horizontal){
					res.height += e;
					res.width = Math.max(res.width, l);
				}else{
					res.width += e;
					res.height = Math.max(res.height, l);
				}
			}
			Insets in = target.getInsets();
			res.width += in.left + in.right;
			res.height += in.top + in.bottom;
			return res;
		}
	}

}
