/*
 * Splits the answer items of one descriptor into pages and builds one answer panel per page. The
 * first constructor groups its InfoPages through Structure.getGroupes and creates one InfoReponse
 * per group. The second builds a single numeric page for a min/max range. Each InfoReponse holds
 * exactly one of three panels, and setLangue forwards to whichever is present. InfoReponse is an
 * inner class whose constructors read the outer fields, so those fields must be assigned before
 * any InfoReponse is built, as both constructors do. Paging helpers wrap around and count items
 * before a page so numbering can run on across pages.
 */
package soltaria.Evaluation.Image;

import soltaria.Creation.Structure;
import soltaria.Evaluation.Descripteur.DescripteurPanelEval;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.Reponse.CaseReponseEval;
import soltaria.Evaluation.Reponse.CaseReponsesNumeriqueEval;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.StructureEval;

import java.util.Vector;

public class Pages
{
  private int idDes = -1;
  private Vector<Structure.InfoPage> infoPages = null;
  private Vector<InfoReponse> lesReponses = null;
  private StructureEval laStructureEval = null;
  private Structure laStructure = null;
  private FenetreEvaluation laFenetreEvaluation = null;
  private DescripteurPanelEval leDescripteurPanelEval = null;
  private ReponsesGraphiqueEval lesReponsesGraphiqueEval = null;
  private FenetreImageReponse laFenetreImage = null;
  private FenetreDiagnose laFenetreDiagnose = null;
  
  /**
   * Set only by the first constructor, from the number of InfoPages; it stays -1 for a numeric
   * page.
   */
  private int total = -1; // le total du numeroter des items implique par cette pages.
  private int typeBuilt = -1;  
  /**
   * Only stored for callers; the paging methods take the page index as an argument instead.
   */
  private int currentPage = 0;

  public Pages(int id,
               Vector<Structure.InfoPage> infos,
               StructureEval laStructureEval,
               Structure laStructure,
               DescripteurPanelEval leDescripteurPanelEval,
               ReponsesGraphiqueEval lesReponsesGraphiqueEval,
               int typeBuilt,
               FenetreEvaluation laFenetreEvaluation,
               FenetreImageReponse laFenetreImage,
               FenetreDiagnose laFenetreDiagnose)
  {
    this.idDes = id;
    this.infoPages = infos;
    this.total = this.infoPages.size();
    this.laStructureEval = laStructureEval;
    this.laStructure = laStructure;
    this.leDescripteurPanelEval = leDescripteurPanelEval;
    this.lesReponsesGraphiqueEval = lesReponsesGraphiqueEval;
    this.lesReponses = new Vector<InfoReponse>(0, 1);
    this.typeBuilt = typeBuilt;
	this.laFenetreEvaluation = laFenetreEvaluation;
	this.laFenetreImage = laFenetreImage;
	this.laFenetreDiagnose = laFenetreDiagnose;

    // Each group becomes one page, in the order getGroupes returns; at least one group is needed,
    // since the last one is read next.
    Vector<Vector<Structure.InfoPage>> groupes = this.laStructure.getGroupes(this.infoPages);

    // Only the last page can be graphical, and only when none of its InfoPages has image set. For
    // example, a last group with one image entry among three gets an image panel. Every earlier
    // page always gets an image panel.
    boolean allImagesFalse = true;
    Vector last = groupes.elementAt(groupes.size() - 1);
    for (int k = 0; k <= last.size() - 1; k++)
    {
      Structure.InfoPage temp = (Structure.InfoPage)last.elementAt(k);
      if (temp.image == true)
      {
        allImagesFalse = false;
        // Pushing k past the end stops the scan at the first image entry.
        k = last.size() + 1;
      }
    }

    for (int k = 0; k <= groupes.size() - 1; k++)
    {
      Vector<Structure.InfoPage> current = groupes.elementAt(k);
      Vector<Integer> groupeIds = new Vector<Integer>(0, 1);
      for (int j = 0; j <= current.size() - 1; j++)
      {
        groupeIds.addElement(new Integer(current.elementAt(j).id));
      }

      if (k == groupes.size() - 1) // si le currentGroupe est la derniere page
      {
        this.lesReponses.addElement(new InfoReponse(allImagesFalse, groupeIds));
      }
      else
      {
        this.lesReponses.addElement(new InfoReponse(false, groupeIds));
      }
    }
  }

  /**
   * Builds a single numeric page; infoPages, typeBuilt and the window fields keep their defaults,
   * and total stays -1.
   */
  public Pages(int id, Integer min, Integer max,
               StructureEval laStructureEval,
               DescripteurPanelEval leDescripteurPanelEval,
               ReponsesGraphiqueEval lesReponsesGraphiqueEval,
               Structure laStructure)
  {
    this.idDes = id;
    this.laStructureEval = laStructureEval;
    this.laStructure = laStructure;
    this.leDescripteurPanelEval = leDescripteurPanelEval;
    this.lesReponsesGraphiqueEval = lesReponsesGraphiqueEval;
    this.lesReponses = new Vector<InfoReponse>(0, 1);
    this.lesReponses.addElement(new InfoReponse(this.idDes, min, max));
  }

  public void setLangue()
  {

    // The order of the checks matters only if more than one panel were set; each constructor of
    // InfoReponse sets exactly one.
    for (int k = 0; k <= this.lesReponses.size() - 1; k++)
    {
      if (this.lesReponses.elementAt(k).laCaseNumerique != null)
      {
        this.lesReponses.elementAt(k).laCaseNumerique.setLangue();
      }
      else
      if (this.lesReponses.elementAt(k).uneReponsesImagesEval != null)
      {
        this.lesReponses.elementAt(k).uneReponsesImagesEval.setLangue();
      }
      else
      if (this.lesReponses.elementAt(k).listePanel != null)
      {

        for (int j = 0; j <= this.lesReponses.elementAt(k).listePanel.size() - 1; j++)
        {
          this.lesReponses.elementAt(k).listePanel.elementAt(j).setLangue();
        }
      }

    }
  }

  public class InfoReponse
  {
    // une des 3 variables doivent etre renseignees.

    public ReponsesImagesEval uneReponsesImagesEval = null;
    public Vector<Integer> groupeIds = null;

    public Vector<CaseReponseEval> listePanel = null;
    public CaseReponsesNumeriqueEval laCaseNumerique = null;

    /**
     * When test is true, one answer case per id is fetched from lesReponsesGraphiqueEval in group
     * order; otherwise a single ReponsesImagesEval covers all ids of the group.
     */
    public InfoReponse(boolean test, Vector<Integer> grpId)
    {
      this.groupeIds = grpId;
      if (test) //panel graphique :
      {
        this.uneReponsesImagesEval = null;
        this.listePanel = new Vector<CaseReponseEval> (0, 1);
        for (int k = 0; k <= this.groupeIds.size() - 1; k++)
        {
          this.listePanel.addElement(lesReponsesGraphiqueEval.getCase(idDes, groupeIds.elementAt(k).intValue()));

        }
        this.laCaseNumerique = null;

      }
      else // panel image :
      {
        this.uneReponsesImagesEval = new ReponsesImagesEval(idDes,
          laStructureEval,
          laStructure,
          leDescripteurPanelEval,
          lesReponsesGraphiqueEval,
          groupeIds,
          typeBuilt,
          laFenetreImage,
          laFenetreDiagnose
          );

        this.listePanel = null;
        this.laCaseNumerique = null;
      }
    }

    /**
     * groupeIds is left null here, so this page has no id list; the idDes parameter takes the
     * place of the outer field.
     */
    public InfoReponse(int idDes, Integer min, Integer max)
    {
      this.listePanel = null;
      this.uneReponsesImagesEval = null;
      this.laCaseNumerique = new CaseReponsesNumeriqueEval(idDes, laStructureEval, lesReponsesGraphiqueEval, min, max, laFenetreEvaluation);
    }
  }  

  /**
   * Returns null for any index outside the page list.
   */
  public InfoReponse getInfoReponse(int pag)
  {
    if ((pag < 0) || (pag > this.lesReponses.size() - 1))
    {
      return null;
    }

    return this.lesReponses.elementAt(pag);
  }

  /**
   * Wraps to the last page before the first: with 3 pages, the page before 0 is 2.
   */
  public int getPrecedentPages(int current)
  {
    if (current - 1 < 0)
    {
      return this.lesReponses.size() - 1;
    }

    return current - 1;
  }

  /**
   * Wraps to the first page after the last: with 3 pages, the page after 2 is 0.
   */
  public int getSuivantPages(int current)
  {
    if (current + 1 <= this.lesReponses.size() - 1)
    {
      return current + 1;
    }

    return 0;
  }

  public void setCurrentPage(int cur)
  {
    this.currentPage = cur;
  }

  public int getCurrentPage()
  {
    return this.currentPage;
  }

  public int getNbPages()
  {
    return this.lesReponses.size();
  }

  /**
   * A page's item count is the size of its id group, or -1 when the index is out of range.
   */
  private int getNbItemAtPages(int pag)
  {
    // retourne le nombre d'item correspondant a une page.

    if ((pag < 0) || (pag > this.lesReponses.size() - 1))
    {
      return -1;
    }
    return this.lesReponses.elementAt(pag).groupeIds.size();
  }

  /**
   * Sums the group sizes of the earlier pages, so items on page pag can be numbered from tot + 1.
   * With sizes 3, 4 and 2, page 2 gets 7 and page 0 gets 0.
   */
  public int getNbItemB4Pages(int pag)
  {
    if ((pag < 0) || (pag > this.lesReponses.size() - 1))
    {
      return -1;
    }
    int tot = 0;
    for (int k = 0; k <= pag - 1; k++)
    {
      tot += this.getNbItemAtPages(k);

    }

    return tot;
  }

  public int getTotalItem()
  {
    return this.total;
  }
}
