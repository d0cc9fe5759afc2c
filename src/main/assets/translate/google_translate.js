/* stand-in for the page translator script that WebPageFragment serves in place of the remote one */
