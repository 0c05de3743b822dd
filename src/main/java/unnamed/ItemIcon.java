package unnamed;

/** The name RankingEntryPanel used for the catalogue item {@link ItemInfo5}. */
public class ItemIcon extends ItemInfo5 {
}
